/*
 * A second generator block, built like BlockSG but holding a TileEntityTG. When broken it drops
 * only the tile's inventory. When used it first checks the held item: a match is handed to the
 * tile's fill method, and the returned stack replaces the held one. Any other item opens GUI id 19
 * on the server side.
 */
package ru.privilia.extreme_energy.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.tile_entities.TileEntityTG;

public class BlockTG extends BlockFaceActive implements ITileEntityProvider {

    public BlockTG() {
        super();
        func_149663_c(Reference.ExtremeEnergyBlocks.TG.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.TG.getRegistryName());
        func_149711_c(5.0F);
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        setHarvestLevel("pickaxe", 2);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityTG();
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate) {
        TileEntityTG te = (TileEntityTG) world.func_175625_s(pos);
        // Only a non-empty inventory is scattered, and no extra item is spawned, unlike BlockSG.
        if (te != null && !te.func_191420_l())
            InventoryHelper.func_180175_a(world, pos, te);
        world.func_175713_t(pos);
        super.func_180663_b(world, pos, blockstate);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        if (stack.func_82837_s()) {
            ((TileEntityTG) worldIn.func_175625_s(pos)).setCustomName(stack.func_82833_r());
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // This check runs on both client and server, so the slot update happens on each side; only
        // the GUI branch is limited to one side.
        if (playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151129_at) {
            TileEntityTG te = (TileEntityTG) worldIn.func_175625_s(pos);
            // fill gets the held stack and the player's func_184812_l_ flag. Whatever stack it
            // returns is written back into the slot indexed by field_70461_c.
            playerIn.field_71071_by.func_70299_a(playerIn.field_71071_by.field_70461_c,
                    te.fill(playerIn.field_71071_by.func_70448_g(), playerIn.func_184812_l_()));
        } else if (!worldIn.field_72995_K) {
                // The GUI id is passed as the literal 19, not as a GuiHandler constant as in
                // BlockSG.
                playerIn.openGui(ExtremeEnergy.instance, 19, worldIn,
                        pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }
}
