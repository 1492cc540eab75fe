/*
 * Redstone-driven HVG block with a boolean "active" block-state property stored in metadata as 0
 * or 1. Whenever func_189540_a runs while field_72995_K is false, it reads func_175640_z at its
 * position and writes that value into both the block state and the TileEntityHVG's active field.
 * It then either applies or breaks the tile entity's links before calling func_70296_d. Placement
 * always resets the state to inactive and copies a custom stack name. Removal breaks all links,
 * ends block events and hands the inventory to InventoryHelper. Activation opens GuiHandler.HVG.
 */
package ru.privilia.extreme_energy.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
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
import ru.privilia.extreme_energy.tile_entities.TileEntityHVG;

public class BlockHVG extends Block implements ITileEntityProvider {

    public BlockHVG() {
        super(Material.field_76233_E);
        this.func_149663_c(Reference.ExtremeEnergyBlocks.HVG.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyBlocks.HVG.getRegistryName());
        // The static active property is already set when this runs, because static fields are
        // initialised with the class, before any constructor. The default state starts with active
        // false.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(active, false));
        this.func_149711_c(5);
        this.func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        this.setHarvestLevel("pickaxe", 2);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityHVG();
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (!worldIn.field_72995_K) {
            // This local named active shadows the static property, which is why the next line
            // qualifies it as BlockHVG.active.
            boolean active = worldIn.func_175640_z(pos);
            // The block state and te.active always receive the same value here. true goes on to
            // applyLinkedBlocks; false goes to brokeLinksAll and then endAllBlockEvents.
            ModUtils.setState(worldIn, pos, state.func_177226_a(BlockHVG.active, active));
            TileEntityHVG te = (TileEntityHVG) worldIn.func_175625_s(pos);
            te.active = active;
            if (active) {
                te.applyLinkedBlocks();
            } else {
                te.brokeLinksAll();
                te.endAllBlockEvents();
            }
            // func_70296_d runs on both branches, after the tile entity's fields have changed.
            te.func_70296_d();
        }
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate) {
        TileEntityHVG te = (TileEntityHVG) world.func_175625_s(pos);
        // All tile-entity work sits in the try. If no tile entity is present, the first call
        // throws NullPointerException, the trace is printed and the remaining steps are skipped,
        // but super.func_180663_b below still runs.
        try {
            te.brokeLinksAll();
            te.endAllBlockEvents();
            if (!te.func_191420_l())
                InventoryHelper.func_180175_a(world, pos, te);
            world.func_175713_t(pos);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        super.func_180663_b(world, pos, blockstate);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Placement forces active to false whatever state was passed in, so a new block stays
        // inactive until func_189540_a next runs.
        worldIn.func_175656_a(pos, state.func_177226_a(active, false));
        TileEntityHVG te = (TileEntityHVG) worldIn.func_175625_s(pos);
        if (stack.func_82837_s()) {
            te.setCustomName(stack.func_82833_r());
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!worldIn.field_72995_K) {
            playerIn.openGui(ExtremeEnergy.instance, GuiHandler.HVG, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    /**
     * Single boolean property used by func_176203_a, func_176201_c and func_180661_e. BlockNR
     * declares its own property with the same name.
     */
    public static final PropertyBool active = PropertyBool.func_177716_a("active");

    @Override
    public IBlockState func_176203_a(int meta) {
        // Any non-zero meta counts as active. Meta 0 gives false, while 1 or 5 give true, and
        // func_176201_c maps true back to 1, so only 0 and 1 round-trip unchanged.
        return this.func_176223_P().func_177226_a(active, meta != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(active) ? 1 : 0;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, active);
    }

    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced) {
        // Adds one tooltip line: the text ModUtils.getDescription returns for this stack's item.
        tooltip.add(ModUtils.getDescription(stack.func_77973_b()));
    }
}
