// Stand-in for net.minecraft.util.ITickable (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

/** Tile entities implementing this are updated once per World.tick(). */
public interface ITickable {
    void func_73660_a();
}
