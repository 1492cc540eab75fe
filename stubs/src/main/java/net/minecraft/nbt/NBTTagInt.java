// Stand-in for net.minecraft.nbt.NBTTagInt (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
    public NBTTagInt(int data) {
        super(data);
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagInt(data.intValue());
    }

    @Override
    public String toString() {
        return data + "";
    }
}
