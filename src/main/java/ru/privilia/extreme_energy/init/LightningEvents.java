/*
 * Spawns spark particles at evenly spaced points along the straight line between two positions,
 * nudging each point randomly on every axis so the line looks jagged. Type sets how far points
 * stray and how many fall per block.
 */
package ru.privilia.extreme_energy.init;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Client effect: a jagged line of spark particles between two points.
 */
public class LightningEvents {

    public enum Type {
        // Sideways jitter of each point and particles per block
        SMALL(0.15F, 8);

        private final float spread;
        private final int density;

        Type(float spread, int density) {
            this.spread = spread;
            this.density = density;
        }
    }

    public static void spawnLightning(World world, Vec3d from, Vec3d to, Type type) {
        Vec3d delta = to.func_178788_d(from);
        double length = Math.sqrt(delta.field_72450_a * delta.field_72450_a + delta.field_72448_b * delta.field_72448_b
                + delta.field_72449_c * delta.field_72449_c);
        // Taking at least one step keeps the division below away from zero, so a zero-length line
        // still gives two particles; a 2-block line with SMALL gives 16 steps and 17 particles,
        // both ends included.
        int steps = Math.max(1, (int) (length * type.density));
        for (int i = 0; i <= steps; i++) {
            Vec3d point = from.func_178787_e(delta.func_186678_a((double) i / steps));
            // Each axis offset is uniform in [-spread, spread), which is ±0.15 for SMALL, and the
            // particles start with no velocity.
            world.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK,
                    point.field_72450_a + (ModUtils.random.nextFloat() * 2 - 1) * type.spread,
                    point.field_72448_b + (ModUtils.random.nextFloat() * 2 - 1) * type.spread,
                    point.field_72449_c + (ModUtils.random.nextFloat() * 2 - 1) * type.spread,
                    0, 0, 0);
        }
    }
}
