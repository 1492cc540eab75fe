// Stand-in for net.minecraft.world.Explosion (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

/** A recorded explosion: centre, strength (field_77280_f), fire and terrain flags. World applies it. */
public class Explosion {
    public final double field_77284_b;
    public final double field_77285_c;
    public final double field_77282_d;
    public final float field_77280_f;
    public final boolean field_77286_a;
    public final boolean field_82755_b;

    public Explosion(World worldIn, @Nullable Entity entityIn, double x, double y, double z, float size, boolean flaming,
            boolean damagesTerrain) {
        this.field_77284_b = x;
        this.field_77285_c = y;
        this.field_77282_d = z;
        this.field_77280_f = size;
        this.field_77286_a = flaming;
        this.field_82755_b = damagesTerrain;
    }

    @Override
    public String toString() {
        return "Explosion{" + field_77284_b + ", " + field_77285_c + ", " + field_77282_d + ", size=" + field_77280_f
                + ", fire=" + field_77286_a + ", terrain=" + field_82755_b + "}";
    }
}
