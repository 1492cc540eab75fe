// Stand-in for net.minecraft.util.math.BlockPos (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** Immutable block position (doubles are floored); usable as a map key. */
public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos func_177963_a(double x, double y, double z) {
        return x == 0.0D && y == 0.0D && z == 0.0D ? this
                : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    /** The neighbouring position on the given side. */
    public BlockPos func_177972_a(EnumFacing facing) {
        int x = func_177958_n();
        int y = func_177956_o();
        int z = func_177952_p();
        switch (facing) {
            case DOWN: return new BlockPos(x, y - 1, z);
            case UP: return new BlockPos(x, y + 1, z);
            case NORTH: return new BlockPos(x, y, z - 1);
            case SOUTH: return new BlockPos(x, y, z + 1);
            case WEST: return new BlockPos(x - 1, y, z);
            default: return new BlockPos(x + 1, y, z);
        }
    }

    public BlockPos func_177984_a() {
        return new BlockPos(func_177958_n(), func_177956_o() + 1, func_177952_p());
    }

    public BlockPos func_177977_b() {
        return new BlockPos(func_177958_n(), func_177956_o() - 1, func_177952_p());
    }
}
