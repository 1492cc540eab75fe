package ru.privilia.extreme_energy;

import java.util.Locale;

/**
 * Mod id and the names of every block and item. Each entry's unlocalized and registry names are
 * the constant's name in lower case (FTr gives "ftr").
 */
public class Reference {

    public static final String MOD_ID = "meem";

    public enum ExtremeEnergyBlocks {
        EB, HAS, HPA, HPC, FC, FG, FT, FTr, HTF, HVG, HEAVYMETAL, LIGHTNINGROD, METALPILLAR, NB, NR, SG, TG,
        BIGCRYSTALORE, COPPERORE, CRYSTALORE, SMALLCRYSTALORE, URANIUMORE;

        public String getUnlocalizedName() {
            return name().toLowerCase(Locale.ROOT);
        }

        public String getRegistryName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum ExtremeEnergyItems {
        // Assembler parts
        ANTENNA, CAPSULE, CASE, COPPERBLANK, COPPERWIRES, ELECTRICALBOARD, ELECTRICCARVER, FORCEFIELDCOMPONENT,
        HEAVYBLANK, HEAVYPLATE, IRONBLANK, IRONCYLINDER, IRONROD, PROCESSOR, REINFORCEDHEAVYPLATE, TOUGHIRONROD,
        // Capacitors and the injector
        BIGCAPACITOR, CAPACITOR, SMALLCAPACITOR, INJECTOR,
        // Implants
        BASEIMPLANT, ADVANCEDIMPLANT, EXTREMEIMPLANT,
        // Upgrade modules
        CAPACITYMODULE, CONDUCTIONMODULE, HEATMODULE, LOSSREDUCTIONMODULE, RADIUSMODULE, SECURITYMODULE, VOLTAGEMODULE,
        // Sword modules
        AGGRESSIVEMODULE, LIFEMODULE, STRANGEMODULE, ELECTRICALMODULE, TELEPORTMODULE, LAVAMODULE, WINDMODULE,
        SHIELDMODULE, LIGHTNINGMODULE,
        // Crystals
        SMALLCRYSTALACTIVE, CRYSTALACTIVE, BIGCRYSTALACTIVE,
        // Materials
        URANIUM, CALIFORNIUM, FULLCAPSULE, NUCLEARFUEL, POWERSUPPRESSOR;

        public String getUnlocalizedName() {
            return name().toLowerCase(Locale.ROOT);
        }

        public String getRegistryName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
