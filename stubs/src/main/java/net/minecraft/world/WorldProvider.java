// Stand-in for net.minecraft.world.WorldProvider (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.world;

/** The overworld provider: dimension 0. */
public class WorldProvider {
    public int getDimension() {
        return 0;
    }
}
