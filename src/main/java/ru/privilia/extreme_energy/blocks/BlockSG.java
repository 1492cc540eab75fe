/*
 * A generator block that owns a TileEntitySG. It creates that tile, copies an item's custom name
 * onto it when placed, and opens the GuiHandler.SG screen when used. When broken it scatters the
 * tile's contents and then one of two drops, chosen by the tile's heat. The heat is read before
 * the tile entity is removed, so the drop depends on its state at that moment.
 */
package ru.privilia.extreme_energy.blocks;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.gui.GuiHandler;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.tile_entities.TileEntitySG;

public class BlockSG extends BlockFaceActive implements ITileEntityProvider {

    public BlockSG() {
        super();
        func_149663_c(Reference.ExtremeEnergyBlocks.SG.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.SG.getRegistryName());
        func_149711_c(5.0F);
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        // Harvesting needs a pickaxe of at least level 2.
        setHarvestLevel("pickaxe", 2);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntitySG();
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate) {
        // The cast expects a TileEntitySG at pos; if there is no tile, the drops are skipped and
        // removal goes on.
        TileEntitySG te = (TileEntitySG) world.func_175625_s(pos);
        if (te != null) {
            if (!te.func_191420_l()) InventoryHelper.func_180175_a(world, pos, te);
            // A heated generator drops voltage modules instead of itself
            if (te.getHeat() > 0) {
                // Any heat above zero gives two voltage modules; heat 0 gives the sg block
                // instead. For example, heat 1 drops 2 modules and heat 0 drops 1 block.
                InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                        new ItemStack(ModItems.voltageModule, 2));
            } else {
                InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                        new ItemStack(ModBlocks.sg));
            }
        }
        // The tile is removed only after the drops, so its inventory and heat are still readable
        // above.
        world.func_175713_t(pos);
        super.func_180663_b(world, pos, blockstate);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        // Only a stack with a custom name passes it on. The cast expects the tile to exist at pos
        // once super has run.
        if (stack.func_82837_s()) {
            ((TileEntitySG) worldIn.func_175625_s(pos)).setCustomName(stack.func_82833_r());
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The GUI opens only when worldIn.field_72995_K is false, but true is returned on both
        // sides, so the click counts as handled either way.
        if (!worldIn.field_72995_K) {
            playerIn.openGui(ExtremeEnergy.instance, GuiHandler.SG, worldIn,
                    pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }
}
