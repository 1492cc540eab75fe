package ru.privilia.extreme_energy.items;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

/**
 * Power suppressor. Lying within 5 blocks of an EntityNuclearBomb it holds off the explosion,
 * found with instanceof; it has no behaviour of its own.
 */
public class ItemPowerSuppressor extends Item {
    public ItemPowerSuppressor() {
        this.func_77655_b(Reference.ExtremeEnergyItems.POWERSUPPRESSOR.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.POWERSUPPRESSOR.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
