/*
 * Walks the FG blocks joined face to face with this one, breadth-first, and asks each EnergySender
 * touching them to rebuild its receiver list. EnergySender.findReceivers then walks the same FGs
 * from its own side. Apart from this, the block carries only an optional custom name, saved under
 * CustomName and sent to clients in the update tag and packet. Every inventory method reports zero
 * slots and stores nothing.
 */
package ru.privilia.extreme_energy.tile_entities;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * Energy node: FG blocks joined face to face carry energy from an EnergySender to the RF receivers
 * touching the chain. It has no slots; the inventory is there for the name and the GUI.
 */
public class TileEntityFG extends TileEntity implements IInventory {
    private String customName;

    /**
     * Walks the FG chain this node belongs to and makes every EnergySender touching it search its
     * receivers again, so they include what the chain now reaches.
     */
    public void calculateEnergyNetwork() {
        // The chain set also serves as the visited set: a position is queued only the first time
        // chain.add accepts it, so loops in the cable layout end the walk instead of repeating it.
        Set<BlockPos> chain = new HashSet<>();
        Deque<BlockPos> queue = new ArrayDeque<>();
        // The contains check keeps each sender once, even when it touches several FGs; a sender
        // beside two nodes of the chain is rebuilt once.
        List<EnergySender> senders = new ArrayList<>();
        chain.add(func_174877_v());
        queue.add(func_174877_v());
        while (!queue.isEmpty()) {
            BlockPos cable = queue.poll();
            for (EnumFacing face : EnumFacing.values()) {
                BlockPos pos = cable.func_177972_a(face);
                // Positions with no tile give null, which fails both instanceof checks and is
                // skipped.
                TileEntity te = field_145850_b.func_175625_s(pos);
                if (te instanceof TileEntityFG) {
                    if (chain.add(pos))
                        queue.add(pos);
                } else if (te instanceof EnergySender && !senders.contains(te)) {
                    senders.add((EnergySender) te);
                }
            }
        }
        // Rebuilt here at once, so the chain feeds its receivers from the next cycle on.
        for (EnergySender sender : senders)
            sender.findReceivers();
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public int func_70302_i_() {
        // With zero slots, the getters and removers below return EMPTY for any index and ignore
        // the stack they are given.
        return 0;
    }

    @Override
    public boolean func_191420_l() {
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // This uses the same reach test as the other tiles: the player must face this exact tile
        // and be within a squared distance of 64.
        return field_145850_b.func_175625_s(func_174877_v()) == this && player.func_174818_b(field_174879_c.func_177963_a(0.5D, 0.5D, 0.5D)) <= 64.0D;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return false;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
    }

    @Override
    public String func_70005_c_() {
        return func_145818_k_() ? customName : "container.tile_entity_FG";
    }

    @Override
    public boolean func_145818_k_() {
        return customName != null && !customName.equals("");
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // Only the custom name travels to the client, because the block holds no other state of
        // its own.
        return func_189515_b(new NBTTagCompound());
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(func_174877_v(), 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        func_145839_a(pkt.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        if (func_145818_k_())
            nbt.func_74778_a("CustomName", customName);
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Type 8 is a string tag; a tag without CustomName leaves the current name unchanged.
        if (nbt.func_150297_b("CustomName", 8))
            customName = nbt.func_74779_i("CustomName");
    }
}
