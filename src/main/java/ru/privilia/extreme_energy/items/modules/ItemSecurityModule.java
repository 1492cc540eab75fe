package ru.privilia.extreme_energy.items.modules;

import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.modules.Module;

/**
 * Upgrade module; machines count it with instanceof. Not multiply.
 */
public class ItemSecurityModule extends Module {
    public ItemSecurityModule() {
        super(Reference.ExtremeEnergyItems.SECURITYMODULE.getUnlocalizedName(),
                Reference.ExtremeEnergyItems.SECURITYMODULE.getRegistryName(), false);
    }
}
