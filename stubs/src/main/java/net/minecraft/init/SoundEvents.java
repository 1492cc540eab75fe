// Stand-in for net.minecraft.init.SoundEvents (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187539_bB = register(143, "entity.generic.explode");
    public static final SoundEvent field_187904_gd = register(477, "entity.tnt.primed");

    // Vanilla registers every sound in SoundEvent.REGISTRY at bootstrap; here the ones the mod names.
    private static SoundEvent register(int id, String name) {
        ResourceLocation rl = new ResourceLocation(name);
        SoundEvent event = new SoundEvent(rl);
        SoundEvent.field_187505_a.func_177775_a(id, rl, event);
        return event;
    }
}
