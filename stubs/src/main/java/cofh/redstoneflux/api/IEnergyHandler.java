// Stand-in for RedstoneFlux IEnergyHandler (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package cofh.redstoneflux.api;

import net.minecraft.util.EnumFacing;

public interface IEnergyHandler extends IEnergyConnection {
    int getEnergyStored(EnumFacing from);

    int getMaxEnergyStored(EnumFacing from);
}
