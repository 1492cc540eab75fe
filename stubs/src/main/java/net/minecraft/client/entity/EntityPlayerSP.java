// Stand-in for EntityPlayerSP (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The client's player. */
public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world) {
        super(world);
    }
}
