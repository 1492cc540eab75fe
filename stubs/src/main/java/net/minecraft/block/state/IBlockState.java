// Stand-in for net.minecraft.block.state.IBlockState (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/** One canonical state of a block (states are compared with ==). */
public interface IBlockState {
    /** Throws IllegalArgumentException when the block has no such property. */
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    /** Throws IllegalArgumentException for an unknown property or a value it does not allow. */
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    Block func_177230_c();
}
