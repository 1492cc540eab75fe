// Stand-in for RedstoneFlux IEnergyReceiver (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package cofh.redstoneflux.api;

import net.minecraft.util.EnumFacing;

public interface IEnergyReceiver extends IEnergyHandler {
    int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate);
}
