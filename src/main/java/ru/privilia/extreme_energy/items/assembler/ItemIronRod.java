/*
 * Plain item with no behaviour of its own, named from the IRONROD entry of
 * Reference.ExtremeEnergyItems and placed in ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemIronRod extends Item {
    public ItemIronRod(){
        this.func_77655_b(Reference.ExtremeEnergyItems.IRONROD.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.IRONROD.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
