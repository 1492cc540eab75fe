// Stand-in for net.minecraft.network.NetworkManager (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.network;

/** A connection; only a parameter type of TileEntity.onDataPacket here. */
public class NetworkManager {
}
