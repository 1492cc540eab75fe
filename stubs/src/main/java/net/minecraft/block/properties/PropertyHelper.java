// Stand-in for net.minecraft.block.properties.PropertyHelper (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.block.properties;

/** Base of the properties: two properties are equal when they have the same class and name. */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final String name;

    protected PropertyHelper(String name) {
        this.name = name;
    }

    @Override
    public String func_177701_a() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o != null && o.getClass() == getClass() && name.equals(((PropertyHelper<?>) o).name);
    }

    @Override
    public int hashCode() {
        return 31 * getClass().getName().hashCode() + name.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", values=" + func_177700_c() + "}";
    }
}
