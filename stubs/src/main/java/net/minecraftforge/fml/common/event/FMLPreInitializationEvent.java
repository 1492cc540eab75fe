// Stand-in for Forge's FMLPreInitializationEvent (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLPreInitializationEvent extends FMLStateEvent {
    /** Host: made by Loader.loadMod. */
    public FMLPreInitializationEvent(Side side) {
        super(side);
    }
}
