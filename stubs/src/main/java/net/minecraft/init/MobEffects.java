// Stand-in for net.minecraft.init.MobEffects (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class MobEffects {
    /**
     * This stub declares only Regeneration; vanilla declares every effect.
     */
    public static final Potion field_76428_l = getRegisteredMobEffect("regeneration");

    private static Potion getRegisteredMobEffect(String id) {
        Potion potion = Potion.field_188414_b.func_82594_a(new ResourceLocation(id));
        if (potion == null) throw new IllegalStateException("Invalid MobEffect requested: " + id);
        return potion;
    }
}
