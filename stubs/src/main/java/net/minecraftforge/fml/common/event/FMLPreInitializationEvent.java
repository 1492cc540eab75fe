// Stand-in for Forge's FMLPreInitializationEvent (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
    /** Host: made by Loader.loadMod. */
    public FMLPreInitializationEvent() {
    }
}
