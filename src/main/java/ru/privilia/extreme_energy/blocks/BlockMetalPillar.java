/*
 * Pillar block with no tile entity. Both func_176213_c and func_180663_b make a lightning rod
 * recount its pillars through startCalculate. That search runs only where field_72995_K is false
 * and calls calculatePillars on the first ModBlocks.lightningRod it reaches. The pillar returns
 * false from func_149662_c and func_149686_d, draws in the CUTOUT layer, and its box from
 * func_185496_a is narrower than a full block.
 */
package ru.privilia.extreme_energy.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.tile_entities.TileEntityLightningRod;

public class BlockMetalPillar extends Block {
    public BlockMetalPillar() {
        super(Material.field_76233_E);
        this.func_149663_c(Reference.ExtremeEnergyBlocks.METALPILLAR.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyBlocks.METALPILLAR.getRegistryName());
        this.func_149711_c(5);
        this.func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        this.setHarvestLevel("pickaxe", 2);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Deprecated
    public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess source, BlockPos pos)
    {
        // x and z run from 0.3125 to 0.6875, a width of 0.375 centred on 0.5. The y pair is given
        // as 1 then 0; AxisAlignedBB's constructor takes the min and max of each pair, so the box
        // still spans the full block height.
        return new AxisAlignedBB(0.3125F, 1, 0.3125F, 0.6875F, 0, 0.6875F);
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        startCalculate(worldIn, pos);
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        // super runs first, so calculatePillars is reached only after the parent's func_180663_b
        // has finished.
        super.func_180663_b(world, pos, state);
        startCalculate(world, pos);
    }

    // Searches up to 31 blocks below for a lightning rod and makes it recount its pillars
    private void startCalculate(World worldIn, BlockPos pos){
        if (!worldIn.field_72995_K) {
            BlockPos rodPos = pos;
            rodPos = rodPos.func_177977_b();
            // Example: when i is 31 the loop checks the position one func_177977_b step from the
            // pillar, and when i is 1 it checks the thirty-first step. With no rod in that range
            // nothing is recalculated.
            for (int i = 31; i > 0; i--) {
                if (worldIn.func_180495_p(rodPos).func_177230_c() == ModBlocks.lightningRod) {
                    ((TileEntityLightningRod)worldIn.func_175625_s(rodPos)).calculatePillars();
                    break;
                }
                rodPos = rodPos.func_177977_b();
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced) {
        tooltip.add(ModUtils.getDescription(stack.func_77973_b()));
    }
}
