// Stand-in for net.minecraft.block.properties.PropertyDirection (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.util.EnumFacing;

/** EnumFacing property over all six facings or a filtered subset (e.g. EnumFacing.Plane.HORIZONTAL). */
public class PropertyDirection extends PropertyHelper<EnumFacing> {
    private final Collection<EnumFacing> allowedValues;

    protected PropertyDirection(String name, Collection<EnumFacing> values) {
        super(name);
        this.allowedValues = Collections.unmodifiableList(new ArrayList<>(values));
    }

    public static PropertyDirection func_177714_a(String name) {
        return func_177712_a(name, facing -> true);
    }

    /**
     * Takes a java.util.function Predicate here, whereas Minecraft's version takes Guava's
     * Predicate.
     */
    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        List<EnumFacing> values = new ArrayList<>();
        for (EnumFacing facing : EnumFacing.values())
            if (filter.test(facing)) values.add(facing);
        return new PropertyDirection(name, values);
    }

    @Override
    public Collection<EnumFacing> func_177700_c() {
        return allowedValues;
    }
}
