// Stand-in for NetHandlerPlayServer (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

/** The server end of one player's connection. */
public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }
}
