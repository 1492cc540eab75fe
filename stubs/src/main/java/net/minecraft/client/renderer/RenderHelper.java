// Stand-in for RenderHelper (inert) (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74519_b() {
    }
}
