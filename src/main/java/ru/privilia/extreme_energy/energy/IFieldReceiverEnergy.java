package ru.privilia.extreme_energy.energy;

import net.minecraft.util.math.BlockPos;

/**
 * A tile entity driven by a field creator. The creator it is linked to sets its voltage and calls
 * onField() once per tick while isActive() is true.
 */
public interface IFieldReceiverEnergy {

    /** Asks every field creator in the world to link the receivers in its radius. */
    void applyCreatorsAround();

    boolean isActive();

    void onField();

    void setVoltage(int voltage);

    /** The position of the linked creator, or null. */
    BlockPos getLink();

    void setLink(BlockPos link);
}
