/*
 * Plain item with no behaviour of its own, taking both names from the ELECTRICALBOARD entry of
 * Reference.ExtremeEnergyItems and placed in ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemElectricalBoard extends Item {
    public ItemElectricalBoard(){
        this.func_77655_b(Reference.ExtremeEnergyItems.ELECTRICALBOARD.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.ELECTRICALBOARD.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
