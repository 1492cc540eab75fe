/*
 * Plain item with no behaviour of its own, named from the HEAVYBLANK entry of
 * Reference.ExtremeEnergyItems and placed in ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemHeavyBlank extends Item {
    public ItemHeavyBlank(){
        this.func_77655_b(Reference.ExtremeEnergyItems.HEAVYBLANK.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.HEAVYBLANK.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
