// Stand-in for net.minecraft.util.SoundCategory (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

public enum SoundCategory {
    MASTER,
    BLOCKS;
}
