// Stand-in for net.minecraft.util.registry.RegistryNamespaced (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> {
    private final Map<K, V> registryObjects = new HashMap<K, V>();
    private final Map<Integer, V> byId = new HashMap<Integer, V>();
    private final Map<V, Integer> idOf = new IdentityHashMap<V, Integer>();

    public void func_177775_a(int id, K key, V value) {
        // Null keys and values are stored without complaint, while Minecraft's registry rejects
        // either one.
        registryObjects.put(key, value);
        byId.put(id, value);
        idOf.put(value, id);
    }

    public V func_82594_a(K name) {
        return registryObjects.get(name);
    }

    public int func_148757_b(V value) {
        Integer id = idOf.get(value);
        return id == null ? -1 : id;
    }

    public V func_148754_a(int id) {
        return byId.get(id);
    }
}
