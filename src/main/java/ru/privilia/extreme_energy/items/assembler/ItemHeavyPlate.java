/*
 * Plain item with no behaviour of its own, named from the HEAVYPLATE entry of
 * Reference.ExtremeEnergyItems and placed in ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemHeavyPlate extends Item {
    public ItemHeavyPlate(){
        this.func_77655_b(Reference.ExtremeEnergyItems.HEAVYPLATE.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.HEAVYPLATE.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
