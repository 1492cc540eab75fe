// Stand-in for Render (inert) (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected Render(RenderManager renderManager) {
    }

    /** Inert (the real one draws the shadow and name tag). */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    @Nullable
    protected abstract ResourceLocation func_110775_a(T entity);

    /** Nothing is bound here; true when the entity has a texture. */
    protected boolean func_180548_c(T entity) {
        return func_110775_a(entity) != null;
    }
}
