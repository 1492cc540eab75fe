package ru.privilia.extreme_energy.network.packages;

import io.netty.buffer.ByteBuf;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.privilia.extreme_energy.capability.ImplantProvider;

/**
 * Server to client: the player's implant (or none), as the capability saves it, so that the
 * client's copy of the capability matches the server's.
 */
public class PacketSyncImplant implements IMessage {

    private NBTTagCompound implant;

    public PacketSyncImplant() {}

    public PacketSyncImplant(EntityPlayer player) {
        implant = (NBTTagCompound) ImplantProvider.IMPLANT.getStorage().writeNBT(ImplantProvider.IMPLANT,
                player.getCapability(ImplantProvider.IMPLANT, null), null);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        implant = ByteBufUtils.readTag(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeTag(buf, implant);
    }

    public static class Handler implements IMessageHandler<PacketSyncImplant, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncImplant message, MessageContext ctx) {
            // Run on the client's main thread, not the network thread Forge calls this on
            Minecraft.func_71410_x().func_152344_a(() -> ImplantProvider.IMPLANT.getStorage().readNBT(ImplantProvider.IMPLANT,
                    Minecraft.func_71410_x().field_71439_g.getCapability(ImplantProvider.IMPLANT, null), null, message.implant));
            return null;
        }
    }
}
