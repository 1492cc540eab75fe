package ru.privilia.extreme_energy.modules;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;

/**
 * Item that machines accept in their module slots. A module that is not multiply may sit in only
 * one module slot of a machine at a time.
 */
public class Module extends Item {

    private final boolean multiply;

    public Module(String unlocName, String regName, boolean multiply) {
        this.func_77655_b(unlocName);
        this.setRegistryName(regName);
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
        this.multiply = multiply;
    }

    public boolean isMultiply() {
        return multiply;
    }
}
