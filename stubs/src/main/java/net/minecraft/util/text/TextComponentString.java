// Stand-in for net.minecraft.util.text.TextComponentString (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final String text;

    public TextComponentString(String msg) {
        this.text = msg;
    }

    @Override
    public String func_150260_c() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
