/*
 * Defines a face-oriented block, built on BlockFaceActive, whose TileEntityHPC is handled as a
 * TileEntityHTF and as an IFieldReceiverEnergy. Placement runs the parent's placement, then
 * applyCreatorsAround, then copies a custom item name. Breaking first makes the linked creator, if
 * there is one, break its link to this position, and then drops the items and removes the tile
 * entity. Right-clicking opens the GuiHandler.HPC screen on the server.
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
import ru.privilia.extreme_energy.tile_entities.TileEntityHPC;
import ru.privilia.extreme_energy.tile_entities.TileEntityHTF;

public class BlockHPC extends BlockFaceActive implements ITileEntityProvider {

    public BlockHPC() {
        super();
        func_149663_c(Reference.ExtremeEnergyBlocks.HPC.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.HPC.getRegistryName());
        func_149711_c(5F);
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        setHarvestLevel("pickaxe", 2);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityHPC();
    }
    
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate)
    {
        // The cast requires the tile entity here to be a TileEntityHTF, which supplies the link
        // and the inventory used below.
        TileEntityHTF te = (TileEntityHTF)world.func_175625_s(pos);
        // With a link set, the creator's tile entity at that position is cast to
        // IFieldCreatorEnergy and asked to break its link to this block, before this tile entity
        // is removed.
        if(te != null && te.getLink() != null)
        {
            IFieldCreatorEnergy creator = (IFieldCreatorEnergy) world.func_175625_s(te.getLink());
            creator.brokeLink(te.func_174877_v());
        }
        // Items drop only from a non-empty inventory; removal and the parent break run either way.
        if(te != null && !te.func_191420_l()) InventoryHelper.func_180175_a(world, pos, te);
        world.func_175713_t(pos);
        super.func_180663_b(world, pos, blockstate);
    }
    
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Parent placement runs first, then creators around are applied, then the custom name is
        // copied.
        super.func_180633_a(worldIn, pos, state, placer, stack);
        
        ((IFieldReceiverEnergy) worldIn.func_175625_s(pos)).applyCreatorsAround();
        if(stack.func_82837_s()) ((TileEntityHTF) worldIn.func_175625_s(pos)).setCustomName(stack.func_82833_r());
    }
    
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Opens the screen registered as GuiHandler.HPC, on the server only.
        if(!worldIn.field_72995_K) playerIn.openGui(ExtremeEnergy.instance, GuiHandler.HPC, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }

    /**
     * Declares the block a redstone power source.
     */
    @Override
    public boolean func_149744_f(IBlockState state)
    {
        return true;
    }
}
