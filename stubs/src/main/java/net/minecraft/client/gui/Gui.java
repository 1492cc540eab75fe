// Stand-in for Gui (drawing inert) (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.gui;

public class Gui {
    /** Inert (the real one fills the rectangle with the ARGB colour). */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }
}
