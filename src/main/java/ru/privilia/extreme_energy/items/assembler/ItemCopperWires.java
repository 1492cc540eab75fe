/*
 * Plain item with no behaviour of its own, taking both names from the COPPERWIRES entry of
 * Reference.ExtremeEnergyItems and placed in ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemCopperWires extends Item {
    public ItemCopperWires(){
        this.func_77655_b(Reference.ExtremeEnergyItems.COPPERWIRES.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.COPPERWIRES.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
