/*
 * Plain item with no behaviour of its own, taking both names from the IRONCYLINDER entry of
 * Reference.ExtremeEnergyItems and placed in ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemIronCylinder extends Item {
    public ItemIronCylinder(){
        this.func_77655_b(Reference.ExtremeEnergyItems.IRONCYLINDER.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.IRONCYLINDER.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
