/*
 * Redstone-linked NR block with an "active" boolean block-state property held in metadata 0 or 1,
 * plus a TileEntityNR. When func_189540_a runs while field_72995_K is false, it reads
 * func_175640_z, writes a fresh default state with that value, reports the change through
 * func_184138_a and stores the negated value in te.active. func_180660_a returns
 * Items.field_190931_a, and func_180663_b supplies drops itself: the inventory plus either two
 * heat modules or the NR block, chosen by getHeat.
 */
package ru.privilia.extreme_energy.blocks;

import java.util.List;
import java.util.Random;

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
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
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
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.tile_entities.TileEntityNR;

public class BlockNR extends Block implements ITileEntityProvider {

    public BlockNR() {
        super(Material.field_76233_E);
        this.func_149663_c(Reference.ExtremeEnergyBlocks.NR.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyBlocks.NR.getRegistryName());
        // Starts from the default state with active false. The static property is initialised
        // before this constructor can run.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(active, false));
        this.func_149711_c(5);
        this.func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        this.setHarvestLevel("pickaxe", 2);

    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityNR();
    }


    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Returns Items.field_190931_a whatever the state, random or fortune value. The item drops
        // listed in func_180663_b are created there directly.
        return Items.field_190931_a;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (!worldIn.field_72995_K) {
            boolean active = worldIn.func_175640_z(pos);
            TileEntityNR te = (TileEntityNR) worldIn.func_175625_s(pos);
            // The new state is built from the default state, not from the incoming one, so active
            // is the only property it carries.
            ModUtils.setState(worldIn, pos, this.field_176227_L.func_177621_b().func_177226_a(BlockNR.active, active));
            // func_184138_a receives the state with the opposite of active as the old state and
            // the state with active as the new one, built the same way as above, with 0 as the
            // last argument.
            worldIn.func_184138_a(pos, this.field_176227_L.func_177621_b().func_177226_a(BlockNR.active, !active), this.field_176227_L.func_177621_b().func_177226_a(BlockNR.active, active), 0);
            // te.active gets the negation of the func_175640_z result. For example, a true reading
            // leaves the tile entity holding false.
            te.active = !active;
        }
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate) {
        TileEntityNR te = (TileEntityNR) world.func_175625_s(pos);
        // When there is no tile entity, every drop is skipped, but func_175713_t and super still
        // run.
        if (te != null) {
            if (!te.func_191420_l()){
                InventoryHelper.func_180175_a(world, pos, te);
            }
            // Example: a getHeat() of 1 or more drops a stack of two ModItems.heatModule. A heat
            // of 0 or below drops one ModBlocks.nr stack, so the block itself comes back only when
            // heat is not positive.
            if (te.getHeat() > 0) {
                InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), new ItemStack(ModItems.heatModule, 2));
            } else {
                InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), new ItemStack(ModBlocks.nr));
            }
        }
        world.func_175713_t(pos);
        super.func_180663_b(world, pos, blockstate);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Placement rewrites the state with active false before the tile entity is read. A custom
        // stack name is then copied into the tile entity.
        worldIn.func_175656_a(pos, state.func_177226_a(active, false));
        TileEntityNR te = (TileEntityNR) worldIn.func_175625_s(pos);
        if (stack.func_82837_s()){
            te.setCustomName(stack.func_82833_r());
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!worldIn.field_72995_K){
            // Passes GUI id 23 and the block's coordinates. The method returns true on both sides.
            playerIn.openGui(ExtremeEnergy.instance, 23, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    public static final PropertyBool active = PropertyBool.func_177716_a("active");

    @Override
    public IBlockState func_176203_a(int meta) {
        // Any non-zero meta gives active true. func_176201_c writes 1 for true and 0 for false.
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
        tooltip.add(ModUtils.getDescription(stack.func_77973_b()));
    }
}
