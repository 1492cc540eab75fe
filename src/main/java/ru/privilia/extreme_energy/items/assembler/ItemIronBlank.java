/*
 * Plain item with no behaviour of its own, named from the IRONBLANK entry of
 * Reference.ExtremeEnergyItems and placed in ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemIronBlank extends Item {
    public ItemIronBlank(){
        this.func_77655_b(Reference.ExtremeEnergyItems.IRONBLANK.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.IRONBLANK.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
