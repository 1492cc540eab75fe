// Stand-in for Forge's FMLPostInitializationEvent (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
    /** Host: made by Loader.loadMod. */
    public FMLPostInitializationEvent() {
    }
}
