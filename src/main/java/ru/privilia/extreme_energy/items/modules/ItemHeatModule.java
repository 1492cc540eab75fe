package ru.privilia.extreme_energy.items.modules;

import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.modules.Module;

/**
 * Upgrade module; machines count it with instanceof. Not multiply.
 */
public class ItemHeatModule extends Module {
    public ItemHeatModule() {
        super(Reference.ExtremeEnergyItems.HEATMODULE.getUnlocalizedName(),
                Reference.ExtremeEnergyItems.HEATMODULE.getRegistryName(), false);
    }
}
