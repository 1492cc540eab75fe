package ru.privilia.extreme_energy.network.packages;

import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.privilia.extreme_energy.capability.ImplantProvider;
import ru.privilia.extreme_energy.other.ImplantData;

/**
 * Client to server: switch the sender's implant modules on or off. The flag is stored as
 * "enabled" in the implant's modules compound; a player without an implant is ignored.
 */
public class PacketNotifyModule implements IMessage {

    private boolean enabled;

    public PacketNotifyModule() {}

    public PacketNotifyModule(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        enabled = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(enabled);
    }

    public static class Handler implements IMessageHandler<PacketNotifyModule, IMessage> {
        @Override
        public IMessage onMessage(PacketNotifyModule message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Run on the server's main thread, not the network thread Forge calls this on
            player.func_71121_q().func_152344_a(() -> {
                ImplantData data = player.getCapability(ImplantProvider.IMPLANT, null).getImplant();
                if (data != null)
                    data.modules.func_74757_a("enabled", message.enabled);
            });
            return null;
        }
    }
}
