package ru.privilia.extreme_energy.tile_entities;

import cofh.redstoneflux.api.IEnergyProvider;
import cofh.redstoneflux.api.IEnergyReceiver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

/**
 * Base of the RF machines that give energy out. It feeds the RF receivers beside its output faces
 * and those reached through chains of FG blocks; the farther through FGs, the smaller the share.
 */
public class EnergySender extends TileEntity implements ITickable, IEnergyProvider {
    protected int energy;
    protected int capacity;
    protected int maxReceive;
    protected int maxExtract;
    protected EnumFacing[] outFaces = EnumFacing.values();
    /** Never null, because TileEntityTG reads it without the parent update. */
    protected List<Receiver> receivers = new ArrayList<>();

    /**
     * Every 5 ticks on the server, the receivers are searched again, then each is offered
     * maxExtract / cableCount and what it accepts is taken.
     */
    @Override
    public void func_73660_a() {
        if (field_145850_b.field_72995_K || field_145850_b.func_82737_E() % 5 != 0)
            return;
        findReceivers();
        for (Receiver receiver : receivers) {
            int offer = extractEnergy(maxExtract / receiver.cableCount, true);
            if (offer > 0 && extractEnergy(receiver.receiver.receiveEnergy(receiver.side, offer, false), false) > 0)
                func_70296_d();
        }
    }

    /**
     * Rebuilds receivers: the RF receivers beside each face in outFaces that canConnectEnergy
     * allows, then, through every FG found there, the receivers touching the FG chain. Each is
     * listed once, with the fewest FGs between.
     */
    public void findReceivers() {
        List<Receiver> found = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();
        // FG positions still to walk, with the cableCount of the blocks beside them.
        Deque<BlockPos> cables = new ArrayDeque<>();
        Deque<Integer> counts = new ArrayDeque<>();
        visited.add(func_174877_v());
        for (EnumFacing face : EnumFacing.values()) {
            // canConnectEnergy runs first, because TileEntityEB sets outFaces in it.
            if (canConnectEnergy(face) && isOutFace(face))
                visit(func_174877_v().func_177972_a(face), face.func_176734_d(), 1, found, visited, cables, counts);
        }
        while (!cables.isEmpty()) {
            BlockPos cable = cables.poll();
            int count = counts.poll() + 1;
            for (EnumFacing face : EnumFacing.values())
                visit(cable.func_177972_a(face), face.func_176734_d(), count, found, visited, cables, counts);
        }
        receivers = found;
    }

    private void visit(BlockPos pos, EnumFacing side, int cableCount, List<Receiver> found, Set<BlockPos> visited,
                       Deque<BlockPos> cables, Deque<Integer> counts) {
        if (!visited.add(pos))
            return;
        TileEntity te = field_145850_b.func_175625_s(pos);
        if (te instanceof TileEntityFG) {
            cables.add(pos);
            counts.add(cableCount);
        } else if (te instanceof IEnergyReceiver) {
            found.add(new Receiver(pos, (IEnergyReceiver) te, cableCount, side));
        }
    }

    private boolean isOutFace(EnumFacing face) {
        for (EnumFacing outFace : outFaces) {
            if (outFace == face)
                return true;
        }
        return false;
    }

    /** Takes up to maxReceive per call, bounded by the free space. */
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.max(0, Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive)));
        if (!simulate && received > 0) {
            energy += received;
            func_70296_d();
        }
        return received;
    }

    /** Gives up to the asked amount, bounded only by the stored energy. */
    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = Math.max(0, Math.min(energy, maxExtract));
        if (!simulate && extracted > 0) {
            energy -= extracted;
            func_70296_d();
        }
        return extracted;
    }

    /** RF access from outside is limited to maxExtract per call. */
    @Override
    public int extractEnergy(EnumFacing from, int maxExtract, boolean simulate) {
        return extractEnergy(Math.min(this.maxExtract, maxExtract), simulate);
    }

    @Override
    public boolean canConnectEnergy(EnumFacing from) {
        return true;
    }

    public int getEnergyStored() {
        return energy;
    }

    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public int getEnergyStored(EnumFacing from) {
        return getEnergyStored();
    }

    @Override
    public int getMaxEnergyStored(EnumFacing from) {
        return getMaxEnergyStored();
    }

    /**
     * The values go into a "meemCategory" compound that is put into nbt, so subclasses can add
     * their own keys to it.
     */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        category.func_74768_a("energy", energy);
        category.func_74768_a("capacity", capacity);
        category.func_74768_a("maxReceive", maxReceive);
        category.func_74768_a("maxExtract", maxExtract);
        nbt.func_74782_a("meemCategory", category);
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        energy = category.func_74762_e("energy");
        capacity = category.func_74762_e("capacity");
        maxReceive = category.func_74762_e("maxReceive");
        maxExtract = category.func_74762_e("maxExtract");
    }
}
