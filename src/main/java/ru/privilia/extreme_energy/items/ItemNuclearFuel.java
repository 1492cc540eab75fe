package ru.privilia.extreme_energy.items;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

/**
 * Nuclear fuel. TileEntityNR uses one up per refuel, found with instanceof; it has no behaviour of
 * its own.
 */
public class ItemNuclearFuel extends Item {
    public ItemNuclearFuel() {
        this.func_77655_b(Reference.ExtremeEnergyItems.NUCLEARFUEL.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.NUCLEARFUEL.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
    }
}
