package ru.privilia.extreme_energy.events;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.privilia.extreme_energy.events.events_sg.IEventSG;

/**
 * Overheat events of TileEntitySG. The list must not be empty and at least one event needs a
 * positive chance, because the generator rolls until one is picked.
 */
public class Events {

    public static IEventSG[] sgEvents = new IEventSG[] {
            // An explosion of strength 3 centred in the generator, breaking blocks
            new IEventSG() {
                @Override
                public float getChance(World world, BlockPos pos) {
                    return 0.5F;
                }

                @Override
                public void onEvent(World world, BlockPos pos) {
                    world.func_72876_a(null, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 3, true);
                }
            }
    };
}
