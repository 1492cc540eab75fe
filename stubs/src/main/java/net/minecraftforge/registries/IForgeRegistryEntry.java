// Stand-in for Forge's IForgeRegistryEntry (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

/**
 * The stub interface declares only the registry-name accessors, unlike Forge's, which also
 * declares getRegistryType, returning the class of the registry's entry type.
 */
public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    @Nullable
    ResourceLocation getRegistryName();

    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        /** A name without a colon gets the active mod's id ("minecraft" outside mod loading). */
        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name) {
            if (registryName != null)
                throw new IllegalStateException("Attempted to set registry name with existing registry name! New: "
                        + name + " Old: " + registryName);
            registryName = new ResourceLocation(name.indexOf(':') >= 0 ? name : Loader.activeModId() + ":" + name);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null)
                throw new IllegalStateException("Attempted to set registry name with existing registry name! New: "
                        + name + " Old: " + registryName);
            registryName = name;
            return (T) this;
        }

        @Nullable
        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
