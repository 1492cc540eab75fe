/*
 * Registers the client-only grenade renderer during pre-initialisation; servers keep CommonProxy's
 * empty preInit.
 */
package ru.privilia.extreme_energy.proxy;

import net.minecraftforge.fml.client.registry.RenderingRegistry;

import ru.privilia.extreme_energy.entities.EntityGrenade;
import ru.privilia.extreme_energy.entities.RenderGrenade;

/**
 * Client setup: the grenade renderer.
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit() {
        // Given as a factory so the renderer is built later with the render manager.
        RenderingRegistry.registerEntityRenderingHandler(EntityGrenade.class, RenderGrenade::new);
    }
}
