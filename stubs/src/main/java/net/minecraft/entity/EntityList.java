// Stand-in for net.minecraft.entity.EntityList (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EntityList {
    // The vanilla entities the host makes; mod entities come from EntityRegistry.
    private static final Map<ResourceLocation, Class<? extends Entity>> VANILLA = new HashMap<ResourceLocation, Class<? extends Entity>>();

    static {
        // Besides Forge entity entries, only item and tnt resolve in this stub; in vanilla every
        // vanilla entity id is registered.
        VANILLA.put(new ResourceLocation("item"), EntityItem.class);
        VANILLA.put(new ResourceLocation("tnt"), EntityTNTPrimed.class);
    }

    @Nullable
    public static ResourceLocation func_191306_a(Class<? extends Entity> entityIn) {
        EntityEntry entry = EntityRegistry.getEntry(entityIn);
        if (entry != null) return entry.getRegistryName();
        for (Map.Entry<ResourceLocation, Class<? extends Entity>> e : VANILLA.entrySet()) {
            if (e.getValue() == entityIn) return e.getKey();
        }
        return null;
    }

    // A new entity of the class registered under "id", filled from the compound; null if unknown.
    @Nullable
    public static Entity func_75615_a(NBTTagCompound nbt, World worldIn) {
        ResourceLocation id = new ResourceLocation(nbt.func_74779_i("id"));
        Entity entity = null;
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(id);
        if (entry != null) {
            entity = entry.newInstance(worldIn);
        } else if (VANILLA.containsKey(id)) {
            try {
                entity = VANILLA.get(id).getConstructor(World.class).newInstance(worldIn);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (entity != null) entity.func_70020_e(nbt);
        return entity;
    }
}
