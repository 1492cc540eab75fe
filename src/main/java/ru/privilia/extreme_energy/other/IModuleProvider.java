package ru.privilia.extreme_energy.other;

import net.minecraft.item.Item;

/**
 * Something with module slots: it names the module items it takes and recomputes its values from
 * the modules it holds.
 */
public interface IModuleProvider {

    Item[] getAcceptedModules();

    void updateValueModules();

    /**
     * True when item is one of getAcceptedModules(). Items are matched with equals.
     */
    default boolean isAccepted(Item item) {
        for (Item module : getAcceptedModules()) {
            if (module.equals(item))
                return true;
        }
        return false;
    }
}
