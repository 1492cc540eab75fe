/*
 * Plain item with no behaviour of its own, taking both names from the COPPERBLANK entry of
 * Reference.ExtremeEnergyItems and placed in ExtremeEnergy.tabExtremeEnergy.
 */
package ru.privilia.extreme_energy.items.assembler;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemCopperBlank extends Item {
    public ItemCopperBlank(){
        this.func_77655_b(Reference.ExtremeEnergyItems.COPPERBLANK.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.COPPERBLANK.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
