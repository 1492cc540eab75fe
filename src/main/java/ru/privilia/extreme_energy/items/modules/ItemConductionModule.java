package ru.privilia.extreme_energy.items.modules;

import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.modules.Module;

/**
 * Upgrade module; machines count it with instanceof. Not multiply.
 */
public class ItemConductionModule extends Module {
    public ItemConductionModule() {
        super(Reference.ExtremeEnergyItems.CONDUCTIONMODULE.getUnlocalizedName(),
                Reference.ExtremeEnergyItems.CONDUCTIONMODULE.getRegistryName(), false);
    }
}
