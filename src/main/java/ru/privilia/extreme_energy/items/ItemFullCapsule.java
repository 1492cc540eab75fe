package ru.privilia.extreme_energy.items;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

/**
 * Coolant capsule. TileEntityNR and TileEntitySG use one up per cooling, found with
 * instanceof; it has no behaviour of its own.
 */
public class ItemFullCapsule extends Item {
    public ItemFullCapsule() {
        this.func_77655_b(Reference.ExtremeEnergyItems.FULLCAPSULE.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.FULLCAPSULE.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
