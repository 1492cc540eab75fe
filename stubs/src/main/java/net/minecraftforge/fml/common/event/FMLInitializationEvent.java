// Stand-in for Forge's FMLInitializationEvent (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLInitializationEvent extends FMLStateEvent {
    /** Host: made by Loader.loadMod. */
    public FMLInitializationEvent(Side side) {
        super(side);
    }
}
