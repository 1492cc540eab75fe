/*
 * Creates one SimpleNetworkWrapper channel named after the mod id and registers four message types
 * on it. Sound, particle and implant messages travel from server to client, while module toggles
 * travel from client to server.
 */
package ru.privilia.extreme_energy.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.network.packages.PacketNotifyModule;
import ru.privilia.extreme_energy.network.packages.PacketPlaySound;
import ru.privilia.extreme_energy.network.packages.PacketSpawnParticle;
import ru.privilia.extreme_energy.network.packages.PacketSyncImplant;

/**
 * The mod's network channel, "meem". init() registers its messages; the side given is the one
 * that receives.
 */
public class NetworkWrapper {

    public static final SimpleNetworkWrapper instance = NetworkRegistry.INSTANCE.newSimpleChannel(Reference.MOD_ID);

    /**
     * Must run before any message is sent, on both sides; the discriminators 0 to 3 identify each
     * type on the wire, so both ends need identical registrations.
     */
    public static void init() {
        instance.registerMessage(PacketPlaySound.Handler.class, PacketPlaySound.class, 0, Side.CLIENT);
        instance.registerMessage(PacketSpawnParticle.Handler.class, PacketSpawnParticle.class, 1, Side.CLIENT);
        instance.registerMessage(PacketNotifyModule.Handler.class, PacketNotifyModule.class, 2, Side.SERVER);
        instance.registerMessage(PacketSyncImplant.Handler.class, PacketSyncImplant.class, 3, Side.CLIENT);
    }
}
