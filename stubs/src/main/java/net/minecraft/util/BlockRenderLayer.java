// Stand-in for net.minecraft.util.BlockRenderLayer (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

/** Render layers; inert here. */
public enum BlockRenderLayer {
    SOLID,
    CUTOUT
}
