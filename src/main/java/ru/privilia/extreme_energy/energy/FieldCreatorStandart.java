package ru.privilia.extreme_energy.energy;

import cofh.redstoneflux.api.IEnergyReceiver;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

import ru.privilia.extreme_energy.init.ModUtils;

/**
 * Base of the field creators. While active it drives every linked receiver that is active: each
 * tick it gives the receiver its voltage and calls onField(), paying voltage plus a distance loss
 * from its buffer. The buffer takes RF, so generators can feed it.
 */
public class FieldCreatorStandart extends TileEntity implements ITickable, IFieldCreatorEnergy, IEnergyReceiver {
    protected int energy;
    protected int capacity;
    protected int maxReceive;
    protected int voltage;
    protected int maxVoltage;
    protected int radius;
    protected int maxRadius;
    protected int frequency;
    /** Positions of the linked receivers. */
    protected List<BlockPos> links = new ArrayList<>();
    protected int lossReduce;
    protected boolean enableEvents = true;
    public boolean active;
    /** Fires lit by block events, put out by endAllBlockEvents(). */
    protected List<BlockPos> blockEvents = new ArrayList<>();

    @Override
    public void func_73660_a() {
        if (field_145850_b.field_72995_K || !active)
            return;
        for (BlockPos pos : new ArrayList<>(links)) {
            TileEntity te = field_145850_b.func_175625_s(pos);
            // A receiver that went away without unlinking is dropped.
            if (!(te instanceof IFieldReceiverEnergy)) {
                links.remove(pos);
                func_70296_d();
                continue;
            }
            IFieldReceiverEnergy receiver = (IFieldReceiverEnergy) te;
            if (receiver.isActive()) {
                // Loss grows with distance; each loss reduction module divides it further. With
                // voltage 100, distance 3 and no module one tick costs 103.
                int cost = voltage + distance(pos) / (1 + lossReduce);
                if (energy >= cost) {
                    energy -= cost;
                    receiver.setVoltage(voltage);
                    receiver.onField();
                    func_70296_d();
                }
            }
        }
        // Block event: every 100 ticks a fire in the air above one linked receiver.
        if (enableEvents && !links.isEmpty() && field_145850_b.func_82737_E() % 100 == 0) {
            BlockPos fire = links.get(ModUtils.random.nextInt(links.size())).func_177984_a();
            if (field_145850_b.func_180495_p(fire).func_177230_c() == Blocks.field_150350_a) {
                field_145850_b.func_175656_a(fire, Blocks.field_150480_ab.func_176223_P());
                blockEvents.add(fire);
            }
        }
    }

    /** Straight-line distance to pos, in whole blocks. */
    protected int distance(BlockPos pos) {
        BlockPos own = func_174877_v();
        long dx = pos.func_177958_n() - own.func_177958_n();
        long dy = pos.func_177956_o() - own.func_177956_o();
        long dz = pos.func_177952_p() - own.func_177952_p();
        return (int) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Links every unlinked receiver within radius. Only an active creator links, so a creator
     * without power never holds receivers.
     */
    @Override
    public void applyLinkedBlocks() {
        if (!active)
            return;
        for (TileEntity te : new ArrayList<>(field_145850_b.field_147482_g)) {
            if (te instanceof IFieldReceiverEnergy && ((IFieldReceiverEnergy) te).getLink() == null
                    && ModUtils.inRadius(func_174877_v(), te.func_174877_v(), radius)) {
                ((IFieldReceiverEnergy) te).setLink(func_174877_v());
                links.add(te.func_174877_v());
            }
        }
        func_70296_d();
    }

    /** Drops the link to pos; the receiver there, if still linked here, is set free. */
    @Override
    public void brokeLink(BlockPos pos) {
        links.remove(pos);
        TileEntity te = field_145850_b.func_175625_s(pos);
        if (te instanceof IFieldReceiverEnergy && func_174877_v().equals(((IFieldReceiverEnergy) te).getLink()))
            ((IFieldReceiverEnergy) te).setLink(null);
        func_70296_d();
    }

    public void brokeLinksAll() {
        for (BlockPos pos : new ArrayList<>(links))
            brokeLink(pos);
    }

    /** Puts out the fires that block events lit and that still burn. */
    public void endAllBlockEvents() {
        for (BlockPos pos : blockEvents) {
            if (field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150480_ab)
                field_145850_b.func_175698_g(pos);
        }
        blockEvents.clear();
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

    @Override
    public int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate) {
        return receiveEnergy(maxReceive, simulate);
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

    /** Kept within 0..maxVoltage. Needs a world, because the change is sent to clients. */
    public void setVoltage(int voltage) {
        this.voltage = Math.max(0, Math.min(voltage, maxVoltage));
        func_70296_d();
        markUpdate();
    }

    /** Kept within 0..maxRadius. Needs a world, because the change is sent to clients. */
    public void setRadius(int radius) {
        this.radius = Math.max(0, Math.min(radius, maxRadius));
        func_70296_d();
        markUpdate();
    }

    private void markUpdate() {
        IBlockState state = field_145850_b.func_180495_p(func_174877_v());
        field_145850_b.func_184138_a(func_174877_v(), state, state, 3);
    }

    /** energy, capacity and maxReceive go into the "meemCategory" compound, put back into nbt. */
    public NBTTagCompound writeToNBTEnergy(NBTTagCompound nbt) {
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        category.func_74768_a("energy", energy);
        category.func_74768_a("capacity", capacity);
        category.func_74768_a("maxReceive", maxReceive);
        nbt.func_74782_a("meemCategory", category);
        return nbt;
    }

    public void readFromNBTEnergy(NBTTagCompound nbt) {
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        energy = category.func_74762_e("energy");
        capacity = category.func_74762_e("capacity");
        maxReceive = category.func_74762_e("maxReceive");
    }

    /** Field values and the linked positions go into the "meemCategory" compound. */
    public NBTTagCompound writeToNBTFieldStats(NBTTagCompound nbt) {
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        category.func_74768_a("voltage", voltage);
        category.func_74768_a("maxVoltage", maxVoltage);
        category.func_74768_a("radius", radius);
        category.func_74768_a("maxRadius", maxRadius);
        category.func_74768_a("frequency", frequency);
        category.func_74768_a("lossReduce", lossReduce);
        category.func_74757_a("enableEvents", enableEvents);
        NBTTagList list = new NBTTagList();
        for (BlockPos pos : links) {
            NBTTagCompound posTag = new NBTTagCompound();
            posTag.func_74768_a("x", pos.func_177958_n());
            posTag.func_74768_a("y", pos.func_177956_o());
            posTag.func_74768_a("z", pos.func_177952_p());
            list.func_74742_a(posTag);
        }
        category.func_74782_a("links", list);
        nbt.func_74782_a("meemCategory", category);
        return nbt;
    }

    public void readFromNBTFieldStats(NBTTagCompound nbt) {
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        voltage = category.func_74762_e("voltage");
        maxVoltage = category.func_74762_e("maxVoltage");
        radius = category.func_74762_e("radius");
        maxRadius = category.func_74762_e("maxRadius");
        frequency = category.func_74762_e("frequency");
        lossReduce = category.func_74762_e("lossReduce");
        enableEvents = category.func_74767_n("enableEvents");
        NBTTagList list = category.func_150295_c("links", 10);
        links = new ArrayList<>();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound posTag = list.func_150305_b(i);
            links.add(new BlockPos(posTag.func_74762_e("x"), posTag.func_74762_e("y"), posTag.func_74762_e("z")));
        }
    }
}
