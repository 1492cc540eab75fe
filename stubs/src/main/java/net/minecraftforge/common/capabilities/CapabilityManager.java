// Stand-in for Forge's CapabilityManager (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> capabilities = new HashMap<>();
    private final Map<String, List<Field>> injections = new HashMap<>();

    public synchronized <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName();
        if (capabilities.containsKey(name))
            throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
        // The factory argument is dropped in this stub, whereas Forge keeps it in the Capability
        // so getDefaultInstance can build new instances.
        Capability<T> cap = new Capability<>(storage);
        capabilities.put(name, cap);
        List<Field> fields = injections.get(name);
        if (fields != null) for (Field f : fields) inject(f, cap);
    }

    /** Host (Loader): static @CapabilityInject fields found in a mod; filled now or on registration. */
    public synchronized void injectCapabilities(Collection<Field> fields) {
        for (Field f : fields) {
            String name = f.getAnnotation(CapabilityInject.class).value().getName();
            List<Field> list = injections.get(name);
            if (list == null) injections.put(name, list = new ArrayList<>());
            if (!list.contains(f)) list.add(f);
            if (capabilities.containsKey(name)) inject(f, capabilities.get(name));
        }
    }

    private static void inject(Field f, Capability<?> cap) {
        try {
            f.setAccessible(true);
            f.set(null, cap);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Can not inject capability into " + f, e);
        }
    }
}
