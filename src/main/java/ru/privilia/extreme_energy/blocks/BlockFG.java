/*
 * Defines a face-oriented block, built on BlockFaceActive, whose tile entity is a TileEntityFG.
 * Placement runs the parent's placement first, then asks the tile entity to calculate its energy
 * network, then copies any custom item name. Breaking drops stored items and removes the tile
 * entity before the parent's break logic runs. Right-clicking opens GUI id 18 on the server.
 */
package ru.privilia.extreme_energy.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.tile_entities.TileEntityFG;

public class BlockFG extends BlockFaceActive implements ITileEntityProvider {

    public BlockFG() {
        super();
        func_149663_c(Reference.ExtremeEnergyBlocks.FG.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.FG.getRegistryName());
        func_149711_c(5F);
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        setHarvestLevel("pickaxe", 2);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityFG();
    }
    
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate)
    {
        TileEntityFG te = (TileEntityFG)world.func_175625_s(pos);
        // A missing tile entity only skips the item drop; the tile entity removal and the parent
        // break still run.
        if(te != null && !te.func_191420_l()) InventoryHelper.func_180175_a(world, pos, te);
        world.func_175713_t(pos);
        super.func_180663_b(world, pos, blockstate);
    }
    
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // The parent's placement goes first, so whatever it sets on the block is in place before
        // the energy network is calculated.
        super.func_180633_a(worldIn, pos, state, placer, stack);
        ((TileEntityFG) worldIn.func_175625_s(pos)).calculateEnergyNetwork();
        if(stack.func_82837_s()) ((TileEntityFG) worldIn.func_175625_s(pos)).setCustomName(stack.func_82833_r());
    }
    
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // GUI id 18 opens only on the server; returning true consumes the click on both sides.
        if(!worldIn.field_72995_K) playerIn.openGui(ExtremeEnergy.instance, 18, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }
    
    /**
     * Reports the block as able to provide redstone power.
     */
    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }
}
