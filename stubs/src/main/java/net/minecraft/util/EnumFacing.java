// Stand-in for net.minecraft.util.EnumFacing (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.util.math.Vec3i;

/** The six directions in vanilla order DOWN, UP, NORTH, SOUTH, WEST, EAST (index 0..5). */
public enum EnumFacing {
    DOWN(0, 1, -1, "down", new Vec3i(0, -1, 0)),
    UP(1, 0, -1, "up", new Vec3i(0, 1, 0)),
    NORTH(2, 3, 2, "north", new Vec3i(0, 0, -1)),
    SOUTH(3, 2, 0, "south", new Vec3i(0, 0, 1)),
    WEST(4, 5, 1, "west", new Vec3i(-1, 0, 0)),
    EAST(5, 4, 3, "east", new Vec3i(1, 0, 0));

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final Vec3i directionVec;
    private static final EnumFacing[] field_82609_l = new EnumFacing[6];
    private static final EnumFacing[] field_176754_o = new EnumFacing[4];

    /**
     * Unlike vanilla, no axis or axis direction is stored, so facings here carry only index,
     * opposite, horizontal index, name and vector.
     */
    EnumFacing(int indexIn, int oppositeIn, int horizontalIndexIn, String nameIn, Vec3i directionVecIn) {
        this.index = indexIn;
        this.opposite = oppositeIn;
        this.horizontalIndex = horizontalIndexIn;
        this.name = nameIn;
        this.directionVec = directionVecIn;
    }

    public int func_176745_a() {
        return index;
    }

    public int func_176736_b() {
        return horizontalIndex;
    }

    public EnumFacing func_176734_d() {
        return func_82600_a(opposite);
    }

    public static EnumFacing func_82600_a(int index) {
        return field_82609_l[Math.abs(index % field_82609_l.length)];
    }

    public static EnumFacing func_176731_b(int horizontalIndex) {
        return field_176754_o[Math.abs(horizontalIndex % field_176754_o.length)];
    }

    /** The facing whose direction has the largest dot product with (x, y, z); NORTH when none is positive. */
    public static EnumFacing func_176737_a(float x, float y, float z) {
        EnumFacing result = NORTH;
        float best = Float.MIN_VALUE;
        for (EnumFacing f : field_82609_l) {
            float dot = x * f.directionVec.func_177958_n() + y * f.directionVec.func_177956_o() + z * f.directionVec.func_177952_p();
            if (dot > best) {
                best = dot;
                result = f;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return name;
    }

    static {
        for (EnumFacing f : values()) {
            field_82609_l[f.index] = f;
            if (f.horizontalIndex >= 0) field_176754_o[f.horizontalIndex] = f;
        }
    }

    /** HORIZONTAL (the four horizontal facings), usable as a filter. */
    public enum Plane implements Predicate<EnumFacing> {
        /**
         * Only HORIZONTAL here; vanilla Plane also has VERTICAL, whose facings are UP and DOWN.
         */
        HORIZONTAL;

        public EnumFacing[] func_179516_a() {
            return new EnumFacing[] {NORTH, EAST, SOUTH, WEST};
        }

        @Override
        public boolean test(EnumFacing facing) {
            return facing != null && Arrays.asList(func_179516_a()).contains(facing);
        }
    }
}
