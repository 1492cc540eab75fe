/*
 * Block that holds a TileEntityLightningRod, which BlockMetalPillar finds by block type and asks
 * to recalculate its pillars. It returns false from func_149662_c and func_149686_d, draws in the
 * CUTOUT render layer on the client, and adds a one-line description tooltip from ModUtils.
 */
package ru.privilia.extreme_energy.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.tile_entities.TileEntityLightningRod;

public class BlockLightningRod extends Block implements ITileEntityProvider {
    public BlockLightningRod() {
        super(Material.field_76233_E);
        this.func_149663_c(Reference.ExtremeEnergyBlocks.LIGHTNINGROD.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyBlocks.LIGHTNINGROD.getRegistryName());
        this.func_149711_c(5);
        this.func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        this.setHarvestLevel("pickaxe", 2);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // A new TileEntityLightningRod is created on every call. The meta argument is not used.
        return new TileEntityLightningRod();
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

    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced) {
        // Client-only. The text comes from ModUtils.getDescription for the stack's item.
        tooltip.add(ModUtils.getDescription(stack.func_77973_b()));
    }
}
