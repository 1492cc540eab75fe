// Stand-in for Forge's FMLPostInitializationEvent (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLPostInitializationEvent extends FMLStateEvent {
    /** Host: made by Loader.loadMod. */
    public FMLPostInitializationEvent(Side side) {
        super(side);
    }
}
