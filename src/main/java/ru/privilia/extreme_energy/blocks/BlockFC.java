/*
 * Defines a machine block whose TileEntityFC holds an inventory that can contain ModuleFunctional
 * items, and whose active flag is the inverse of the redstone signal. On the server, a neighbour
 * update reads whether the position is powered and sets the tile entity inactive when it is.
 * Breaking, and explosions through the same path, first calls removeModule on every functional
 * module in the inventory, then drops the items and removes the tile entity. Placement copies a
 * custom item name to the tile entity, and right-clicking opens GUI id 4 on the server.
 */
package ru.privilia.extreme_energy.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.modules.ModuleFunctional;
import ru.privilia.extreme_energy.tile_entities.TileEntityFC;

public class BlockFC extends Block implements ITileEntityProvider {

    public BlockFC() {
        super(Material.field_76233_E);
        func_149663_c(Reference.ExtremeEnergyBlocks.FC.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.FC.getRegistryName());
        func_149711_c(5F);
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        setHarvestLevel("pickaxe", 2);
    }
    
    /**
     * Not treated as opaque, so faces of neighbouring blocks are still drawn next to this model.
     */
    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }
    
    /**
     * Not a full cube, matching the non-opaque answer above.
     */
    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }
    
    /**
     * Cutout layer: each texel is either drawn fully or left out, with no blending.
     */
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityFC();
    }
    
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // Runs only on the server; the client gets the tile entity's state from there.
        if (!worldIn.field_72995_K)
        {
            boolean powered = worldIn.func_175640_z(pos);
            TileEntityFC te = (TileEntityFC) worldIn.func_175625_s(pos);
            // The flag is inverted. With a lever on, powered is true and setActive(false) switches
            // the machine off; with no signal it becomes active.
            te.setActive(!powered);
        }

    }
    
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate)
    {
        TileEntityFC te = (TileEntityFC)world.func_175625_s(pos);
        if(te != null)
        {
            // Every slot is checked, and each slot holding a ModuleFunctional gets removeModule
            // with the tile entity's function arguments. This happens while the items are still in
            // the inventory, before anything is dropped.
            for(int i = 0; i < te.func_70302_i_(); i++)
            {
                if(te.func_70301_a(i).func_77973_b() instanceof ModuleFunctional)
                    ((ModuleFunctional)te.func_70301_a(i).func_77973_b()).removeModule(te.getFuncArgs());
            }
            // Items drop only when the inventory is not empty. The tile entity is then removed
            // before the parent break logic runs.
            if(!te.func_191420_l()) InventoryHelper.func_180175_a(world, pos, te);
            world.func_175713_t(pos);
        }
        super.func_180663_b(world, pos, blockstate);
    }
    
    /**
     * An explosion runs the same teardown as a normal break, using the state currently at pos,
     * and then removes the block.
     */
    @Override
    public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosionIn)
    {
        func_180663_b(worldIn, pos, worldIn.func_180495_p(pos));
        worldIn.func_175698_g(pos);
    }
    
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        TileEntityFC te = (TileEntityFC)worldIn.func_175625_s(pos);
        // Only a stack with a custom display name passes that name on to the new tile entity.
        if(stack.func_82837_s()) te.setCustomName(stack.func_82833_r());
    }
    
    /**
     * Declares the block a redstone power source.
     */
    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }
     
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // GUI id 4 is opened only on the server, and Forge passes the same id on to the client.
        // Returning true on both sides marks the click as handled.
        if(!worldIn.field_72995_K) playerIn.openGui(ExtremeEnergy.instance, 4, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced) {
        // The tooltip line comes from the mod's description lookup for this block's item.
        tooltip.add(ModUtils.getDescription(stack.func_77973_b()));
    }
}
