// Stand-in for net.minecraft.util.DamageSource (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76376_m = new DamageSource("magic");

    public DamageSource(String damageTypeIn) {
    }
}
