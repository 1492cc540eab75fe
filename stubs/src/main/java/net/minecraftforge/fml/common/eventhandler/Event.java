// Stand-in for Forge's Event (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
