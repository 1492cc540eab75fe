package ru.privilia.extreme_energy.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Machine block with a horizontal front (FACING) and a working flag (ACTIVE). Placing it turns
 * the front toward the placer and clears ACTIVE. Meta is the horizontal index of FACING, plus 4
 * when active.
 */
public class BlockFaceActive extends Block {
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    /** A plain property named "active", so it also fits blocks that make their own (BlockNR). */
    public static final PropertyBool ACTIVE = PropertyBool.func_177716_a("active");

    public BlockFaceActive() {
        super(Material.field_76233_E);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(ACTIVE, false));
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // The horizontal part of the look vector, turned around, so the front faces the placer.
        Vec3d look = placer.func_70040_Z();
        EnumFacing front = EnumFacing.func_176737_a((float) look.field_72450_a, 0, (float) look.field_72449_c).func_176734_d();
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, front).func_177226_a(ACTIVE, false), 2);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3)).func_177226_a(ACTIVE, (meta & 4) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b() + (state.func_177229_b(ACTIVE) ? 4 : 0);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {FACING, ACTIVE});
    }
}
