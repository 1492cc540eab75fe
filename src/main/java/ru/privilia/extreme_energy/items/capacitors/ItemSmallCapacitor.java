/*
 * Capacitor item that hands its capacity and transfer limits to the Capacitor superclass, then
 * takes its names from the SMALLCAPACITOR entry.
 */
package ru.privilia.extreme_energy.items.capacitors;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class ItemSmallCapacitor extends Capacitor {

    public ItemSmallCapacitor(int capacity, int maxReceive, int maxExtract) {
        super(capacity, maxReceive, maxExtract);
        this.func_77655_b(Reference.ExtremeEnergyItems.SMALLCAPACITOR.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.SMALLCAPACITOR.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
        func_77625_d(1);
        // Receives the same capacity argument given to super, so a change to the capacity passed
        // in changes both values together.
        func_77656_e(capacity);
    }
}
