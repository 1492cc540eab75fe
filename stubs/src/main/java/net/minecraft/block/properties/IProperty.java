// Stand-in for net.minecraft.block.properties.IProperty (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.block.properties;

import java.util.Collection;

/** A block state property: a name and its allowed values. */
public interface IProperty<T extends Comparable<T>> {
    String func_177701_a();

    Collection<T> func_177700_c();
}
