package ru.privilia.extreme_energy.items.modules;

import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.modules.Module;

/**
 * Upgrade module; machines count it with instanceof. Not multiply.
 */
public class ItemVoltageModule extends Module {
    public ItemVoltageModule() {
        super(Reference.ExtremeEnergyItems.VOLTAGEMODULE.getUnlocalizedName(),
                Reference.ExtremeEnergyItems.VOLTAGEMODULE.getRegistryName(), false);
    }
}
