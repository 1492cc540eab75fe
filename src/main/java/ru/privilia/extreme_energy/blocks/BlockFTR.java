/*
 * Defines a block with a boolean active state property that tracks redstone power for its
 * TileEntityFTR. On the server, a neighbour update rebuilds the state from the base state with the
 * current power, sends a block update carrying the old and new states, and copies the flag into
 * the tile entity. Placement forces the inactive state, runs the tile entity's applyCreatorsAround
 * and copies a custom name. Breaking drops stored items and removes the tile entity, and
 * right-clicking opens GUI id 20 on the server. The flag is stored in metadata as 0 or 1.
 */
package ru.privilia.extreme_energy.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.tile_entities.TileEntityFTR;

public class BlockFTR extends Block implements ITileEntityProvider {

    /**
     * One property instance shared by the default state, the state container and the meta mapping.
     */
    public static final PropertyBool active = PropertyBool.func_177716_a("active");
    
    public BlockFTR() {
        super(Material.field_76233_E);
        func_149663_c(Reference.ExtremeEnergyBlocks.FTr.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.FTr.getRegistryName());
        // The default state is inactive, so new states start unpowered.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(active, Boolean.valueOf(false)));
        func_149711_c(5F);
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        setHarvestLevel("pickaxe", 2);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityFTR();
    }
    
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if (!worldIn.field_72995_K)
        {
            // Any redstone power at this position counts as active.
            boolean active = worldIn.func_175640_z(pos);
            TileEntityFTR te = (TileEntityFTR) worldIn.func_175625_s(pos);
            // The state is built from the base state rather than the incoming one, so only active
            // carries over. For example, a lever switched on gives active=true.
            ModUtils.setState(worldIn, pos, this.field_176227_L.func_177621_b().func_177226_a(BlockFTR.active, Boolean.valueOf(active)));
            // notify clients of the changed state
            worldIn.func_184138_a(pos, this.field_176227_L.func_177621_b().func_177226_a(BlockFTR.active, Boolean.valueOf(!active)), this.field_176227_L.func_177621_b().func_177226_a(BlockFTR.active, Boolean.valueOf(active)), 0);
            // The tile entity's copy of the flag gets the same value as the block state.
            te.active = active;
        }

    }
    
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate)
    {
        TileEntityFTR te = (TileEntityFTR)world.func_175625_s(pos);
        // A NullPointerException in here, for example with no tile entity at pos, is printed and
        // skipped, so the parent break logic still runs.
        try {
        if(!te.func_191420_l()) InventoryHelper.func_180175_a(world, pos, te);
        world.func_175713_t(pos);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        super.func_180663_b(world, pos, blockstate);
    }
    
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Placement resets the block to inactive; actual power is first read on a later neighbour
        // update.
        worldIn.func_175656_a(pos, state.func_177226_a(active, Boolean.valueOf(false)));
        TileEntityFTR te = (TileEntityFTR)worldIn.func_175625_s(pos);
        // applyCreatorsAround runs after the state is set and before the custom name is copied.
        te.applyCreatorsAround();
        if(stack.func_82837_s()) te.setCustomName(stack.func_82833_r());
    }
    
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // GUI id 20 opens only on the server; returning true consumes the click on both sides.
        if(!worldIn.field_72995_K) playerIn.openGui(ExtremeEnergy.instance, 20, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }
    
    /**
     * Meta 0 gives inactive and any other value gives active. For example, meta 5 gives active,
     * which encodes back as 1.
     */
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(active, Boolean.valueOf(meta != 0));
    }

    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(active).booleanValue() ? 1 : 0;
    }

    /**
     * active is the only property, matching the one-bit meta mapping.
     */
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {active});
    }
    
    /**
     * Declares the block a redstone power source.
     */
    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced) {
        // The tooltip line comes from the mod's description lookup for the block's item.
        tooltip.add(ModUtils.getDescription(stack.func_77973_b()));
    }
}
