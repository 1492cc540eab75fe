package ru.privilia.extreme_energy.items.modules;

import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.modules.Module;

/**
 * Upgrade module; machines count it with instanceof. Not multiply.
 */
public class ItemRadiusModule extends Module {
    public ItemRadiusModule() {
        super(Reference.ExtremeEnergyItems.RADIUSMODULE.getUnlocalizedName(),
                Reference.ExtremeEnergyItems.RADIUSMODULE.getRegistryName(), false);
    }
}
