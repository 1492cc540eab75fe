// Stand-in for net.minecraft.util.EnumParticleTypes (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

// Only the particles the mod names; ids are the vanilla ones.
public enum EnumParticleTypes {
    EXPLOSION_LARGE("largeexplode", 1),
    FIREWORKS_SPARK("fireworksSpark", 3),
    WATER_SPLASH("splash", 5),
    SMOKE_NORMAL("smoke", 11),
    PORTAL("portal", 24);

    private final int particleID;

    EnumParticleTypes(String particleNameIn, int particleIDIn) {
        this.particleID = particleIDIn;
    }

    public int func_179348_c() {
        return particleID;
    }

    public static EnumParticleTypes func_179342_a(int particleId) {
        for (EnumParticleTypes t : values()) {
            if (t.particleID == particleId) return t;
        }
        return null;
    }
}
