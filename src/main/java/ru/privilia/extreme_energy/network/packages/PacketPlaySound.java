/*
 * Sixteen bytes on the wire: four ints, written and read in one fixed order. On the client the
 * sound plays in the BLOCKS category with volume and pitch 1 and no distance delay.
 */
package ru.privilia.extreme_energy.network.packages;

import io.netty.buffer.ByteBuf;
import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Server to client: play the sound with this SoundEvent registry id at the centre of block x, y, z.
 */
public class PacketPlaySound implements IMessage {

    private int soundId;
    private int x, y, z;

    /**
     * Forge builds the message with this no-argument constructor before fromBytes fills it, so it
     * must stay.
     */
    public PacketPlaySound() {}

    public PacketPlaySound(int soundId, int x, int y, int z) {
        this.soundId = soundId;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in the exact order toBytes writes; changing one order without the other shifts
        // every field.
        soundId = buf.readInt();
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(soundId);
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
    }

    public static class Handler implements IMessageHandler<PacketPlaySound, IMessage> {
        @Override
        public IMessage onMessage(PacketPlaySound message, MessageContext ctx) {
            // Run on the client's main thread, not the network thread Forge calls this on
            Minecraft.func_71410_x().func_152344_a(() -> {
                // Turns the numeric id back into a SoundEvent through the vanilla registry, so the
                // server must send an id from that same registry.
                SoundEvent sound = SoundEvent.field_187505_a.func_148754_a(message.soundId);
                // Adding 0.5 centres the sound in the block: block 10, 64, -3 plays at 10.5, 64.5,
                // -2.5.
                Minecraft.func_71410_x().field_71441_e.func_184134_a(message.x + 0.5, message.y + 0.5, message.z + 0.5, sound,
                        SoundCategory.BLOCKS, 1.0F, 1.0F, false);
            });
            return null;
        }
    }
}
