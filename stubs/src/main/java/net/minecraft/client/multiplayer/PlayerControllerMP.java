// Stand-in for PlayerControllerMP (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;

public class PlayerControllerMP {
    /** The enchant packet, handled as the server does: the open container of that window gets enchantItem. */
    public void func_78756_a(int windowID, int button) {
        EntityPlayerMP player = Minecraft.func_71410_x().connectedPlayer;
        Container container = player == null ? null : player.field_71070_bA;
        if (container != null && container.field_75152_c == windowID) {
            container.func_75140_a(player, button);
            container.func_75142_b();
        }
    }
}
