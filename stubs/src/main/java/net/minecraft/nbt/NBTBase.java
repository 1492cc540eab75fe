// Stand-in for net.minecraft.nbt.NBTBase (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.nbt;

public abstract class NBTBase {
    // Vanilla type ids: 1 byte, 2 short, 3 int, 5 float, 6 double, 8 string, 9 list, 10 compound.
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();
}
