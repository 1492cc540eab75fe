// Stand-in for net.minecraft.entity.player.EntityPlayerMP (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.entity.player;

import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

// The concrete server player.
public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World worldIn) {
        super(worldIn);
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }
}
