// Stand-in for net.minecraft.entity.MoverType (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.entity;

public enum MoverType {
    SELF;
}
