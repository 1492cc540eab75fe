/*
 * Plain item with no behaviour of its own, taking its unlocalized and registry names from the
 * REINFORCEDHEAVYPLATE entry of Reference.ExtremeEnergyItems, placed in
 * ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemReinforcedHeavyPlate extends Item {
    public ItemReinforcedHeavyPlate(){
        this.func_77655_b(Reference.ExtremeEnergyItems.REINFORCEDHEAVYPLATE.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.REINFORCEDHEAVYPLATE.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
