package ru.privilia.extreme_energy.modules;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Where a functional module acts: the world and position of the block holding it.
 */
public class FuncArgs {

    public World world;
    public BlockPos pos;

    public FuncArgs(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }
}
