// Stand-in for RedstoneFlux IEnergyConnection (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package cofh.redstoneflux.api;

import net.minecraft.util.EnumFacing;

public interface IEnergyConnection {
    boolean canConnectEnergy(EnumFacing from);
}
