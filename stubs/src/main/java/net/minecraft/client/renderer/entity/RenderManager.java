// Stand-in for RenderManager (inert) (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.renderer.entity;

public class RenderManager {
}
