// Stand-in for net.minecraft.util.DamageSource (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76376_m = new DamageSource("magic");

    public final String field_76373_n;

    public DamageSource(String damageTypeIn) {
        this.field_76373_n = damageTypeIn;
    }
}
