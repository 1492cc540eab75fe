// Stand-in for net.minecraft.potion.Potion (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Potion {
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<ResourceLocation, Potion>();

    static {
        // Only the effect the mod uses (vanilla id 10).
        field_188414_b.func_177775_a(10, new ResourceLocation("regeneration"), new Potion(false, 13458603));
    }

    protected Potion(boolean isBadEffectIn, int liquidColorIn) {
    }
}
