package ru.privilia.extreme_energy.tile_entities;

import cofh.redstoneflux.api.IEnergyReceiver;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * An RF receiver an EnergySender feeds: where it is, and through how many blocks the energy goes
 * (1 beside the sender, plus one for each FG passed).
 */
public class Receiver {
    public BlockPos pos;
    public IEnergyReceiver receiver;
    public int cableCount;
    /** The receiver's side the energy comes in through. */
    public EnumFacing side;

    public Receiver(BlockPos pos, IEnergyReceiver receiver, int cableCount, EnumFacing side) {
        this.pos = pos;
        this.receiver = receiver;
        this.cableCount = cableCount;
        this.side = side;
    }
}
