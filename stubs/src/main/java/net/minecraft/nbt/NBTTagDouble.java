// Stand-in for net.minecraft.nbt.NBTTagDouble (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    public NBTTagDouble(double data) {
        super(data);
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagDouble(data.doubleValue());
    }

    @Override
    public String toString() {
        return data + "d";
    }
}
