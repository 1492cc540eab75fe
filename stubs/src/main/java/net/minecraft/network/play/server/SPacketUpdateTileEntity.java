// Stand-in for net.minecraft.network.play.server.SPacketUpdateTileEntity (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/** Tile entity sync packet: position, type and NBT. */
public class SPacketUpdateTileEntity {
    private final BlockPos blockPos;
    private final int tileEntityType;
    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos blockPosIn, int tileEntityTypeIn, NBTTagCompound compoundIn) {
        this.blockPos = blockPosIn;
        this.tileEntityType = tileEntityTypeIn;
        this.nbt = compoundIn;
    }

    public NBTTagCompound func_148857_g() {
        return nbt;
    }

    @Override
    public String toString() {
        return "SPacketUpdateTileEntity{" + blockPos + ", type=" + tileEntityType + ", " + nbt + "}";
    }
}
