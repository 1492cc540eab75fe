/*
 * A module item with no behaviour of its own; its names come from the LOSSREDUCTIONMODULE entry of
 * Reference.
 */
package ru.privilia.extreme_energy.items.modules;

import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.modules.Module;

/**
 * Upgrade module; machines count it with instanceof. Not multiply.
 */
public class ItemLossReductionModule extends Module {
    public ItemLossReductionModule() {
        // Passing false makes it non-multiply, so a machine holds at most one.
        super(Reference.ExtremeEnergyItems.LOSSREDUCTIONMODULE.getUnlocalizedName(),
                Reference.ExtremeEnergyItems.LOSSREDUCTIONMODULE.getRegistryName(), false);
    }
}
