// Stand-in for net.minecraft.block.state.BlockStateContainer (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/** Builds one interned state for every combination of the properties' values. */
public class BlockStateContainer {
    private final Block block;
    private final List<IProperty<?>> properties = new ArrayList<>();
    private final List<IBlockState> validStates = new ArrayList<>();

    public BlockStateContainer(Block blockIn, IProperty<?>... propertiesIn) {
        this.block = blockIn;
        for (IProperty<?> property : propertiesIn) {
            if (properties.contains(property))
                throw new IllegalArgumentException("Property " + property.func_177701_a() + " is given twice for " + blockIn);
            // Only an empty value set is rejected here; the real class also rejects a property
            // with fewer than two values and any name outside lowercase letters, digits and
            // underscores.
            if (property.func_177700_c().isEmpty())
                throw new IllegalArgumentException("Property " + property.func_177701_a() + " has no values");
            properties.add(property);
        }
        // Cartesian product in property order; the first combination is the base state.
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        // Properties are combined in the order given, whereas the real class sorts them by name,
        // so validStates may come in another order; the base state still takes each property's
        // first value.
        for (IProperty<?> property : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table = new HashMap<>();
        for (Map<IProperty<?>, Comparable<?>> combo : combos) {
            StateImplementation state = new StateImplementation(blockIn, Collections.unmodifiableMap(combo));
            table.put(combo, state);
            validStates.add(state);
        }
        for (StateImplementation state : table.values())
            state.buildNeighbours(table);
    }

    public IBlockState func_177621_b() {
        return validStates.get(0);
    }

    @Override
    public String toString() {
        return "BlockStateContainer{block=" + block + ", properties=" + properties + "}";
    }

    /** The state implementation; withProperty looks up the precomputed neighbour states. */
    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> properties;
        private final Map<IProperty<?>, Map<Comparable<?>, IBlockState>> neighbours = new HashMap<>();

        protected StateImplementation(Block blockIn, Map<IProperty<?>, Comparable<?>> propertiesIn) {
            this.block = blockIn;
            this.properties = propertiesIn;
        }

        private void buildNeighbours(Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table) {
            for (IProperty<?> property : properties.keySet()) {
                Map<Comparable<?>, IBlockState> byValue = new HashMap<>();
                for (Comparable<?> value : property.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(properties);
                    m.put(property, value);
                    byValue.put(value, table.get(m));
                }
                neighbours.put(property, byValue);
            }
        }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = properties.get(property);
            if (value == null)
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
            @SuppressWarnings("unchecked")
            T t = (T) value;
            return t;
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Map<Comparable<?>, IBlockState> byValue = neighbours.get(property);
            if (byValue == null)
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
            IBlockState state = value == null ? null : byValue.get(value);
            if (state == null)
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block
                        + ", it is not an allowed value");
            return state;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!properties.isEmpty()) {
                sb.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : properties.entrySet()) {
                    if (!first) sb.append(',');
                    sb.append(e.getKey().func_177701_a()).append('=').append(e.getValue());
                    first = false;
                }
                sb.append(']');
            }
            return sb.toString();
        }
    }
}
