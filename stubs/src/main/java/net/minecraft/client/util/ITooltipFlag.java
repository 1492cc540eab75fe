// Stand-in for ITooltipFlag (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.util;

public interface ITooltipFlag {
}
