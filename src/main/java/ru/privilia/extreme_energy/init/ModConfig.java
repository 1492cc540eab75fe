/*
 * Holds two mutable static options that Forge's config annotations bind to the mod's config file,
 * each with the comment shown there.
 */
package ru.privilia.extreme_energy.init;

import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.common.config.Config;

import ru.privilia.extreme_energy.Reference;

/**
 * Forge config of the mod (config/meem.cfg).
 */
@Config(modid = Reference.MOD_ID)
public class ModConfig {

    @Config.Comment("When a nuclear reactor overheats: true gives a nuclear explosion, false a strength-1 explosion.")
    public static boolean nuclearExplosionReactor = true;

    /**
     * Defaults to the portal particle's id.
     */
    @Config.Comment("Particle id of the stream a nuclear bomb draws toward a power suppressor.")
    public static int portalParticleID = EnumParticleTypes.PORTAL.func_179348_c();
}
