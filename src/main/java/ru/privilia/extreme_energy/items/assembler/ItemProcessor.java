/*
 * Plain item with no behaviour of its own, named from the PROCESSOR entry of
 * Reference.ExtremeEnergyItems and placed in ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemProcessor extends Item {
    public ItemProcessor(){
        this.func_77655_b(Reference.ExtremeEnergyItems.PROCESSOR.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.PROCESSOR.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
