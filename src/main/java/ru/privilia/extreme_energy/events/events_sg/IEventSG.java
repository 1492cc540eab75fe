package ru.privilia.extreme_energy.events.events_sg;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Something that may happen when a TileEntitySG overheats.
 */
public interface IEventSG {

    /** Chance from 0 to 1 that this event is picked. */
    float getChance(World world, BlockPos pos);

    void onEvent(World world, BlockPos pos);
}
