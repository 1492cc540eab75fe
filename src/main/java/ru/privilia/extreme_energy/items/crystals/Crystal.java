package ru.privilia.extreme_energy.items.crystals;

import cofh.redstoneflux.api.IEnergyContainerItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.init.ModUtils;

/**
 * Single-use energy item: each crystal holds a fixed charge that extractEnergy gives out and that
 * cannot be refilled. What is left in the top crystal of a stack sits under "energy" in the
 * stack's tag (no key means full). When it runs out, one crystal is used up and the next starts
 * full.
 */
public class Crystal extends Item implements IEnergyContainerItem {

    private final int charge;

    public Crystal(String unlocName, String regName, int charge) {
        this.func_77655_b(unlocName);
        this.setRegistryName(regName);
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
        this.charge = charge;
    }

    @Override
    public int receiveEnergy(ItemStack container, int maxReceive, boolean simulate) {
        return 0;
    }

    @Override
    public int extractEnergy(ItemStack container, int maxExtract, boolean simulate) {
        int energy = getEnergyStored(container);
        // One call draws from the top crystal only.
        int extracted = Math.max(0, Math.min(energy, maxExtract));
        if (!simulate && extracted > 0) {
            energy -= extracted;
            if (energy == 0) {
                container.func_190918_g(1);
                energy = charge;
            }
            ModUtils.getNotNullTag(container).func_74768_a("energy", energy);
        }
        return extracted;
    }

    @Override
    public int getEnergyStored(ItemStack container) {
        if (container.func_190926_b()) return 0;
        if (container.func_77942_o() && container.func_77978_p().func_150297_b("energy", 3))
            return container.func_77978_p().func_74762_e("energy");
        return charge;
    }

    @Override
    public int getMaxEnergyStored(ItemStack container) {
        return charge;
    }
}
