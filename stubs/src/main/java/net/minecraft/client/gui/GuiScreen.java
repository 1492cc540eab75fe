// Stand-in for GuiScreen (drawing inert) (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    public Minecraft field_146297_k;
    protected FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;

    /** As the game does when it shows the screen: client, font and size set, buttons cleared, initGui. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    /** Inert (the real one draws the buttons). */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** Inert (the real one darkens the world behind the screen). */
    public void func_146276_q_() {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }
}
