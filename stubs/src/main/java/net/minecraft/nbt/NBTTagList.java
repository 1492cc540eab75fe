// Stand-in for net.minecraft.nbt.NBTTagList (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    List<NBTBase> tagList = new ArrayList<NBTBase>();
    // Type id of the elements; 0 while empty.
    byte tagType = 0;

    @Override
    public byte func_74732_a() {
        return 9;
    }

    // As vanilla: a tag of another type than the list's is not added.
    public void func_74742_a(NBTBase nbt) {
        // Rejected tags are dropped silently here, while vanilla also logs a warning.
        if (nbt.func_74732_a() == 0) return;
        if (tagType == 0) {
            tagType = nbt.func_74732_a();
        } else if (tagType != nbt.func_74732_a()) {
            return;
        }
        tagList.add(nbt);
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public NBTTagCompound func_150305_b(int i) {
        if (i >= 0 && i < tagList.size()) {
            NBTBase nbt = tagList.get(i);
            if (nbt.func_74732_a() == 10) return (NBTTagCompound) nbt;
        }
        return new NBTTagCompound();
    }

    public double func_150309_d(int i) {
        if (i >= 0 && i < tagList.size()) {
            NBTBase nbt = tagList.get(i);
            if (nbt.func_74732_a() == 6) return ((NBTTagDouble) nbt).func_150286_g();
        }
        return 0.0D;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase nbt : tagList) copy.tagList.add(nbt.func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && tagType == ((NBTTagList) o).tagType && tagList.equals(((NBTTagList) o).tagList);
    }

    @Override
    public int hashCode() {
        return tagList.hashCode() ^ tagType;
    }

    @Override
    public String toString() {
        return tagList.toString();
    }
}
