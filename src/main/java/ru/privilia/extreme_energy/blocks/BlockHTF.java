/*
 * Block for the HTF machine. Each placement creates a TileEntityHTF, calls applyCreatorsAround on
 * it and copies a custom stack name into it. Activation opens the GuiHandler.HTF screen when
 * field_72995_K is false. In func_180663_b the tile entity first tells its linked
 * IFieldCreatorEnergy that it is leaving, then hands its contents to InventoryHelper, and only
 * after that is removed and super is called.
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
import ru.privilia.extreme_energy.energy.IFieldCreatorEnergy;
import ru.privilia.extreme_energy.energy.IFieldReceiverEnergy;
import ru.privilia.extreme_energy.gui.GuiHandler;
import ru.privilia.extreme_energy.tile_entities.TileEntityHTF;

public class BlockHTF extends BlockFaceActive implements ITileEntityProvider {
    /**
     * Takes both names from Reference.ExtremeEnergyBlocks.HTF. No material is passed here, so the
     * implicit no-argument super() of BlockFaceActive decides it.
     */
    public BlockHTF() {
        func_149663_c(Reference.ExtremeEnergyBlocks.HTF.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.HTF.getRegistryName());
        func_149711_c(5);
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        setHarvestLevel("pickaxe", 2);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityHTF();
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate) {
        // A null result passes the cast and is then covered by both te != null checks.
        TileEntityHTF te = (TileEntityHTF)world.func_175625_s(pos);
        if (te != null && te.getLink() != null){
            // getLink() holds the creator's position. brokeLink receives this tile entity's own
            // position from func_174877_v, so the creator learns which receiver is going away
            // before func_175713_t runs.
            IFieldCreatorEnergy creator = (IFieldCreatorEnergy) world.func_175625_s(te.getLink());
            creator.brokeLink(te.func_174877_v());
        }
        // The inventory goes to InventoryHelper only when func_191420_l reports false.
        if (te != null && !te.func_191420_l()){
            InventoryHelper.func_180175_a(world, pos, te);
        }
        world.func_175713_t(pos);
        super.func_180663_b(world, pos, blockstate);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // super runs first. Then the tile entity at pos is cast to IFieldReceiverEnergy and asked
        // to applyCreatorsAround.
        super.func_180633_a(worldIn, pos, state, placer, stack);
        ((IFieldReceiverEnergy) worldIn.func_175625_s(pos)).applyCreatorsAround();
        // Only a stack reporting func_82837_s passes its func_82833_r text to setCustomName.
        if (stack.func_82837_s()){
            ((TileEntityHTF) worldIn.func_175625_s(pos)).setCustomName(stack.func_82833_r());
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!worldIn.field_72995_K){
            // The method returns true on both sides, but the GUI is requested only where
            // field_72995_K is false, with the block's three integer coordinates.
            playerIn.openGui(ExtremeEnergy.instance, GuiHandler.HTF, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }
}
