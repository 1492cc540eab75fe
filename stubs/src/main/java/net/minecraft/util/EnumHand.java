// Stand-in for net.minecraft.util.EnumHand (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND,
    OFF_HAND;
}
