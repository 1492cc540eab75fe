// Stand-in for GuiButton (inert) (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.gui;

public class GuiButton extends Gui {
    public int field_146127_k;

    public GuiButton(int buttonId, int x, int y, String buttonText) {
        this.field_146127_k = buttonId;
    }

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this(buttonId, x, y, buttonText);
    }
}
