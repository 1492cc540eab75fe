// Stand-in for net.minecraft.nbt.NBTTagCompound (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
    final Map<String, NBTBase> tagMap = new HashMap<String, NBTBase>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    public void func_74782_a(String key, NBTBase value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        tagMap.put(key, value);
    }

    public void func_74774_a(String key, byte value) {
        tagMap.put(key, new NBTTagByte(value));
    }

    public void func_74777_a(String key, short value) {
        tagMap.put(key, new NBTTagShort(value));
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, new NBTTagInt(value));
    }

    public void func_74776_a(String key, float value) {
        tagMap.put(key, new NBTTagFloat(value));
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, new NBTTagString(value));
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    // A UUID is kept as two longs, key + "Most" and key + "Least".
    public void func_186854_a(String key, UUID value) {
        tagMap.put(key + "Most", new NBTTagLong(value.getMostSignificantBits()));
        tagMap.put(key + "Least", new NBTTagLong(value.getLeastSignificantBits()));
    }

    public UUID func_186857_a(String key) {
        // A missing half throws NullPointerException here, and a non-number throws
        // ClassCastException, while vanilla reads each half as a long that is 0 when absent,
        // giving a zero UUID.
        return new UUID(((NBTPrimitive) tagMap.get(key + "Most")).func_150291_c(), ((NBTPrimitive) tagMap.get(key + "Least")).func_150291_c());
    }

    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
    }

    public NBTBase func_74781_a(String key) {
        return tagMap.get(key);
    }

    public void func_82580_o(String key) {
        tagMap.remove(key);
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    // type 99 matches any number (ids 1..6).
    public boolean func_150297_b(String key, int type) {
        NBTBase nbt = tagMap.get(key);
        int id = nbt == null ? 0 : nbt.func_74732_a();
        if (id == type) return true;
        return type == 99 && id >= 1 && id <= 6;
    }

    public byte func_74771_c(String key) {
        return func_150297_b(key, 99) ? ((NBTPrimitive) tagMap.get(key)).func_150290_f() : 0;
    }

    public short func_74765_d(String key) {
        return func_150297_b(key, 99) ? ((NBTPrimitive) tagMap.get(key)).func_150289_e() : 0;
    }

    public int func_74762_e(String key) {
        return func_150297_b(key, 99) ? ((NBTPrimitive) tagMap.get(key)).func_150287_d() : 0;
    }

    public float func_74760_g(String key) {
        return func_150297_b(key, 99) ? ((NBTPrimitive) tagMap.get(key)).func_150288_h() : 0.0F;
    }

    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? ((NBTTagString) tagMap.get(key)).func_150285_a_() : "";
    }

    // The stored compound itself; a new detached one when absent.
    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound();
    }

    // The stored list itself; a new empty one when absent or holding another element type.
    public NBTTagList func_150295_c(String key, int type) {
        if (func_150297_b(key, 9)) {
            NBTTagList list = (NBTTagList) tagMap.get(key);
            if (list.func_74745_c() > 0 && list.tagType != type) return new NBTTagList();
            return list;
        }
        return new NBTTagList();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound) o).tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode() ^ 10;
    }

    @Override
    public String toString() {
        // This prints HashMap's "{key=value, ...}" form, not vanilla's "{key:value,...}" NBT text,
        // so text built from it will not parse as NBT.
        return tagMap.toString();
    }
}
