// Stand-in for net.minecraft.nbt.NBTPrimitive (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.nbt;

/** A number tag; every read narrows the stored value as a Java cast does. */
public abstract class NBTPrimitive extends NBTBase {
    protected final Number data;

    protected NBTPrimitive(Number data) {
        this.data = data;
    }

    public int func_150287_d() {
        return data.intValue();
    }

    public long func_150291_c() {
        return data.longValue();
    }

    public short func_150289_e() {
        return data.shortValue();
    }

    public byte func_150290_f() {
        return data.byteValue();
    }

    public double func_150286_g() {
        return data.doubleValue();
    }

    public float func_150288_h() {
        return data.floatValue();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NBTPrimitive) o).func_150286_g() == func_150286_g();
    }

    @Override
    public int hashCode() {
        return Double.valueOf(func_150286_g()).hashCode() ^ func_74732_a();
    }
}
