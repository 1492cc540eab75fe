// Stand-in for net.minecraft.util.text.TextComponentTranslation (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String translationKey, Object... args) {
        this.key = translationKey;
        this.formatArgs = args;
    }

    // Translated through the loaded lang table (unknown keys come back as the key).
    @Override
    public String func_150260_c() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = formatArgs[i] instanceof ITextComponent ? ((ITextComponent) formatArgs[i]).func_150260_c() : formatArgs[i];
        }
        return I18n.func_135052_a(key, args);
    }

    @Override
    public String toString() {
        return func_150260_c();
    }
}
