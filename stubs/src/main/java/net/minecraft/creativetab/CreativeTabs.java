// Stand-in for net.minecraft.creativetab.CreativeTabs (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public CreativeTabs(String label) {
    }

    public abstract ItemStack func_78016_d();
}
