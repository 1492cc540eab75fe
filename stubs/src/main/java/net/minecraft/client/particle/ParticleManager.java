// Stand-in for ParticleManager (inert) (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.particle;

public class ParticleManager {
    /** Inert: no particle is made (the real method returns the Particle, which the mod does not use). */
    public void func_178927_a(int particleId, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
            int... parameters) {
    }
}
