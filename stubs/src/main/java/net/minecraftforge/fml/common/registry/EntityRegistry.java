// Stand-in for Forge's EntityRegistry (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
    private static final Map<Class<? extends Entity>, EntityEntry> ENTRIES = new HashMap<>();

    /** Registers the entity type in ForgeRegistries.ENTITIES under registryName (used for save/load). */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName,
            int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        EntityEntry entry = new EntityEntry(entityClass).setRegistryName(registryName);
        ForgeRegistries.ENTITIES.register(entry);
        synchronized (ENTRIES) {
            ENTRIES.put(entityClass, entry);
        }
    }

    @Nullable
    public static EntityEntry getEntry(Class<? extends Entity> entityClass) {
        synchronized (ENTRIES) {
            return ENTRIES.get(entityClass);
        }
    }
}
