// Stand-in for net.minecraft.util.EnumActionResult (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

public enum EnumActionResult {
    PASS;
}
