// Stand-in for net.minecraft.world.IWorldNameable (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

/** Something with a (possibly custom) name; IInventory extends it. */
public interface IWorldNameable {
    String func_70005_c_();

    boolean func_145818_k_();

    ITextComponent func_145748_c_();
}
