// Stand-in for RedstoneFlux IEnergyProvider (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package cofh.redstoneflux.api;

import net.minecraft.util.EnumFacing;

public interface IEnergyProvider extends IEnergyHandler {
    int extractEnergy(EnumFacing from, int maxExtract, boolean simulate);
}
