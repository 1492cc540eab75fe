/*
 * Plain item with no behaviour of its own, named from the CAPSULE entry of
 * Reference.ExtremeEnergyItems and placed in ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemCapsule extends Item {
    public ItemCapsule(){
        this.func_77655_b(Reference.ExtremeEnergyItems.CAPSULE.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.CAPSULE.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
