// Stand-in for Forge's FMLInitializationEvent (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
    /** Host: made by Loader.loadMod. */
    public FMLInitializationEvent() {
    }
}
