// Stand-in for net.minecraft.util.math.RayTraceResult (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** Result of World.rayTraceBlocks: the block hit, its side and the hit point. */
public class RayTraceResult {
    private final BlockPos blockPos;
    public final RayTraceResult.Type field_72313_a;
    public final EnumFacing field_178784_b;
    public final Vec3d field_72307_f;

    public RayTraceResult(Vec3d hitVecIn, EnumFacing sideHitIn, BlockPos blockPosIn) {
        this.field_72313_a = RayTraceResult.Type.BLOCK;
        this.blockPos = blockPosIn;
        this.field_178784_b = sideHitIn;
        this.field_72307_f = hitVecIn;
    }

    @Override
    public String toString() {
        return "HitResult{type=" + field_72313_a + ", blockpos=" + blockPos + ", f=" + field_178784_b + ", pos=" + field_72307_f + "}";
    }

    public enum Type {
        BLOCK
    }
}
