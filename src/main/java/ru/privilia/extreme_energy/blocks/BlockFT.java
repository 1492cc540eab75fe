/*
 * Defines a block with a boolean active state property that follows redstone power and drives the
 * links held by its TileEntityFT. On the server, each neighbour update writes the powered flag
 * into both the block state and the tile entity. It then applies linked blocks when powered, or
 * breaks every link when unpowered, and marks the tile entity dirty. Placement always starts the
 * block inactive, and breaking breaks all links before the items drop. The flag is stored in
 * metadata as 0 or 1.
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
import ru.privilia.extreme_energy.gui.GuiHandler;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.tile_entities.TileEntityFT;

public class BlockFT extends Block implements ITileEntityProvider {

    /**
     * One shared property instance used by the default state, the state container and the metadata
     * mapping.
     */
    public static final PropertyBool active = PropertyBool.func_177716_a("active");
    
    public BlockFT() {
        super(Material.field_76233_E);
        func_149663_c(Reference.ExtremeEnergyBlocks.FT.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.FT.getRegistryName());
        // The default state is inactive, so a freshly created state starts unpowered.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(active, Boolean.valueOf(false)));
        func_149711_c(5F);
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        setHarvestLevel("pickaxe", 2);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityFT();
    }
    
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if (!worldIn.field_72995_K)
        {
            // Any redstone power reaching this position counts as active.
            boolean active = worldIn.func_175640_z(pos);
            // Built from the incoming state, so only the active value changes.
            ModUtils.setState(worldIn, pos, state.func_177226_a(BlockFT.active, Boolean.valueOf(active)));
            TileEntityFT te = (TileEntityFT) worldIn.func_175625_s(pos);
            // The block state and the tile entity each keep the flag; they are set together here
            // so they agree.
            te.active = active;
            // Power present applies the linked blocks, and no power breaks all links.
            if(active)
                te.applyLinkedBlocks();
            else
                te.brokeLinksAll();
            // Marks the tile entity dirty so the new flag and link changes are saved.
            te.func_70296_d();
        }

    }
    
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate)
    {
        TileEntityFT te = (TileEntityFT)world.func_175625_s(pos);
        // Links are broken before the items drop and the tile entity is removed. A
        // NullPointerException inside, for example with no tile entity here, is printed and the
        // parent break still runs.
        try {
        te.brokeLinksAll();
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
        // Placement forces the inactive state whatever state was placed; power is first read on a
        // later neighbour update.
        worldIn.func_175656_a(pos, state.func_177226_a(active, Boolean.valueOf(false)));
        TileEntityFT te = (TileEntityFT)worldIn.func_175625_s(pos);
        if(stack.func_82837_s()) te.setCustomName(stack.func_82833_r());
    }
    
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Opens the screen registered as GuiHandler.FT, on the server only.
        if(!worldIn.field_72995_K) playerIn.openGui(ExtremeEnergy.instance, GuiHandler.FT, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }
    
    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }
    
    /**
     * Meta 0 decodes to inactive and any other value to active. For example, meta 3 gives active,
     * which encodes back to 1.
     */
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(active, Boolean.valueOf(meta != 0));
    }

    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(active).booleanValue() ? 1 : 0;
    }

    /**
     * active is the only property, which matches the one-bit meta mapping.
     */
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {active});
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced) {
        // The tooltip line comes from the mod's description lookup for the block's item.
        tooltip.add(ModUtils.getDescription(stack.func_77973_b()));
    }
}
