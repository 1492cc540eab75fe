// Stand-in for Forge's ForgeRegistry (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/** A registry keyed by registry name, in registration order; unknown names give the "minecraft:air" entry if any. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry() {
    }

    @Override
    public synchronized void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        V old = entries.get(name);
        if (old != null && old != value)
            throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + old + " and " + value);
        entries.put(name, value);
    }

    @Nullable
    @Override
    public synchronized V getValue(ResourceLocation key) {
        V v = entries.get(key);
        return v != null ? v : entries.get(new ResourceLocation("minecraft:air"));
    }
}
