package ru.privilia.extreme_energy.items.modules;

import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.modules.Module;

/**
 * Upgrade module; machines count it with instanceof. Not multiply.
 */
public class ItemCapacityModule extends Module {
    public ItemCapacityModule() {
        super(Reference.ExtremeEnergyItems.CAPACITYMODULE.getUnlocalizedName(),
                Reference.ExtremeEnergyItems.CAPACITYMODULE.getRegistryName(), false);
    }
}
