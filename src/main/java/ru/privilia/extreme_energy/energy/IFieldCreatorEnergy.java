package ru.privilia.extreme_energy.energy;

import net.minecraft.util.math.BlockPos;

/**
 * A tile entity that makes a field and drives the receivers linked to it.
 */
public interface IFieldCreatorEnergy {

    /** Links every unlinked receiver within the radius. */
    void applyLinkedBlocks();

    /** Drops the link to the receiver at pos. */
    void brokeLink(BlockPos pos);
}
