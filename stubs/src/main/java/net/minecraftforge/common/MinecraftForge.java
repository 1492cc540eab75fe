// Stand-in for Forge's MinecraftForge (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
