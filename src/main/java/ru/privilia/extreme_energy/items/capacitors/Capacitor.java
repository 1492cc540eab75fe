package ru.privilia.extreme_energy.items.capacitors;

import cofh.redstoneflux.api.IEnergyContainerItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.privilia.extreme_energy.init.ModUtils;

/**
 * Rechargeable energy item. The energy sits under "energy" in the stack's tag; a stack without a
 * tag is empty. Each call moves at most maxReceive in or maxExtract out, and the stack's damage is
 * kept at capacity - energy, so the subclasses set the maximum damage to the capacity.
 */
public class Capacitor extends Item implements IEnergyContainerItem {

    protected int capacity;
    protected int maxReceive;
    protected int maxExtract;

    public Capacitor(int capacity, int maxReceive, int maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    @Override
    public int receiveEnergy(ItemStack container, int maxReceive, boolean simulate) {
        int energy = getEnergyStored(container);
        int received = Math.max(0, Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive)));
        if (!simulate && received > 0) setEnergy(container, energy + received);
        return received;
    }

    @Override
    public int extractEnergy(ItemStack container, int maxExtract, boolean simulate) {
        int energy = getEnergyStored(container);
        int extracted = Math.max(0, Math.min(energy, Math.min(this.maxExtract, maxExtract)));
        if (!simulate && extracted > 0) setEnergy(container, energy - extracted);
        return extracted;
    }

    @Override
    public int getEnergyStored(ItemStack container) {
        return container.func_77942_o() ? container.func_77978_p().func_74762_e("energy") : 0;
    }

    @Override
    public int getMaxEnergyStored(ItemStack container) {
        return capacity;
    }

    private void setEnergy(ItemStack container, int energy) {
        ModUtils.getNotNullTag(container).func_74768_a("energy", energy);
        // A full capacitor shows no damage, an empty one full damage.
        container.func_77964_b(capacity - energy);
    }
}
