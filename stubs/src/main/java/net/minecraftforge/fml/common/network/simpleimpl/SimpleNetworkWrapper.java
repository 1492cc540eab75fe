// Stand-in for Forge's SimpleNetworkWrapper (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * One channel. Delivery happens in this process: the one client is Minecraft.func_71410_x(), and
 * its server-side player is Minecraft's connectedPlayer. A message is written with toBytes, read into
 * a new instance with fromBytes and handed to the handler registered for the receiving side.
 */
public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler<IMessage, ?>>());
        handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler<IMessage, ?>>());
    }

    /** side is the side that receives the message. */
    @SuppressWarnings("unchecked")
    public synchronized <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        try {
            Constructor<? extends IMessageHandler<REQ, REPLY>> c = messageHandler.getDeclaredConstructor();
            c.setAccessible(true);
            handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, ?>) c.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can not make message handler " + messageHandler, e);
        }
    }

    /** To the server, sent by the client's connected player (dropped when no player is connected). */
    public void sendToServer(IMessage message) {
        EntityPlayerMP player = Minecraft.func_71410_x().connectedPlayer;
        if (player != null) deliver(message, Side.SERVER, player);
    }

    /** To the client whose server-side player this is. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (player == Minecraft.func_71410_x().connectedPlayer) deliver(message, Side.CLIENT, null);
    }

    /** To the client when its player is in the point's dimension and within its range. */
    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        EntityPlayerMP player = Minecraft.func_71410_x().connectedPlayer;
        if (player == null) return;
        World world = player.field_70170_p;
        if (world == null || world.field_73011_w.getDimension() != point.dimension) return;
        double dx = point.x - player.field_70165_t, dy = point.y - player.field_70163_u, dz = point.z - player.field_70161_v;
        if (dx * dx + dy * dy + dz * dz < point.range * point.range) deliver(message, Side.CLIENT, null);
    }

    private void deliver(IMessage message, Side side, EntityPlayerMP sender) {
        IMessageHandler<IMessage, ?> handler;
        synchronized (this) {
            handler = handlers.get(side).get(message.getClass());
            if (handler == null && !handlers.get(side == Side.CLIENT ? Side.SERVER : Side.CLIENT).containsKey(message.getClass()))
                throw new IllegalArgumentException("Message " + message.getClass() + " is not registered on channel " + channelName);
        }
        if (handler == null) return;
        IMessage copy;
        ByteBuf buf = Unpooled.buffer();
        try {
            message.toBytes(buf);
            Constructor<? extends IMessage> c = message.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            copy = c.newInstance();
            copy.fromBytes(buf);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Message " + message.getClass() + " needs a no-arg constructor", e);
        } finally {
            buf.release();
        }
        handler.onMessage(copy, new MessageContext(side == Side.SERVER ? new NetHandlerPlayServer(sender) : null));
    }
}
