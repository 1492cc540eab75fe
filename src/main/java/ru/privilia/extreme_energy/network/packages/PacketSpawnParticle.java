/*
 * Packs two ints and eight floats, forty bytes, so a server, whose world shows no particles, can
 * make clients show them. The handler passes every value on unchanged, so count, spread and speed
 * keep the meaning spawnParticles gives them. The random offsets are drawn separately on each
 * client, so two players may see different clouds.
 */
package ru.privilia.extreme_energy.network.packages;

import io.netty.buffer.ByteBuf;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import ru.privilia.extreme_energy.init.ModUtils;

/**
 * Server to client: spawn particles through ModUtils.spawnParticles in the client world, with the
 * same arguments.
 */
public class PacketSpawnParticle implements IMessage {

    private int particleId;
    /**
     * Centre of the particle cloud in world coordinates.
     */
    private float x, y, z;
    /**
     * Base motion every particle gets before its random part is added.
     */
    private float dx, dy, dz;
    private int count;
    /**
     * Half-widths of the random offsets: with spread 0.5, every particle lands within 0.5 blocks
     * of the centre on each axis.
     */
    private float spread, speed;

    /**
     * Forge needs this no-argument constructor to build the message before fromBytes fills it.
     */
    public PacketSpawnParticle() {}

    public PacketSpawnParticle(int particleId, float x, float y, float z, float dx, float dy, float dz, int count,
                               float spread, float speed) {
        this.particleId = particleId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.count = count;
        this.spread = spread;
        this.speed = speed;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in the order toBytes writes; count is an int between floats, so any mismatch
        // shifts spread and speed.
        particleId = buf.readInt();
        x = buf.readFloat();
        y = buf.readFloat();
        z = buf.readFloat();
        dx = buf.readFloat();
        dy = buf.readFloat();
        dz = buf.readFloat();
        count = buf.readInt();
        spread = buf.readFloat();
        speed = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(particleId);
        buf.writeFloat(x);
        buf.writeFloat(y);
        buf.writeFloat(z);
        buf.writeFloat(dx);
        buf.writeFloat(dy);
        buf.writeFloat(dz);
        buf.writeInt(count);
        buf.writeFloat(spread);
        buf.writeFloat(speed);
    }

    public static class Handler implements IMessageHandler<PacketSpawnParticle, IMessage> {
        @Override
        public IMessage onMessage(PacketSpawnParticle m, MessageContext ctx) {
            // Run on the client's main thread, not the network thread Forge calls this on
            Minecraft.func_71410_x().func_152344_a(() -> ModUtils.spawnParticles(Minecraft.func_71410_x().field_71441_e,
                    m.particleId, m.x, m.y, m.z, m.dx, m.dy, m.dz, m.count, m.spread, m.speed));
            // No reply is sent; the particles appear later, on the client thread.
            return null;
        }
    }
}
