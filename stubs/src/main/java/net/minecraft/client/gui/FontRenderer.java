// Stand-in for FontRenderer (drawing inert) (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Host only: every string drawn, in order (the host may clear it). */
    public final List<String> drawn = new ArrayList<>();

    /** Records the text; returns the x after it, 6 pixels a character. */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + 6 * text.length();
    }
}
