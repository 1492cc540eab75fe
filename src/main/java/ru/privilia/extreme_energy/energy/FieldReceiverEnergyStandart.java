package ru.privilia.extreme_energy.energy;

import java.util.ArrayList;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

/**
 * Base of the machines a field creator drives. The linked creator sets the voltage and calls
 * onField() each tick while isActive() is true; subclasses do their work there.
 */
public class FieldReceiverEnergyStandart extends TileEntity implements ITickable, IFieldReceiverEnergy {
    protected int voltage;
    protected int maxVoltage;
    protected int frequency;
    /** Position of the linked creator, null when unlinked. */
    protected BlockPos link;

    /**
     * Drops a link whose creator is no longer there, so a nearby creator can take this block.
     */
    @Override
    public void func_73660_a() {
        if (!field_145850_b.field_72995_K && link != null
                && !(field_145850_b.func_175625_s(link) instanceof IFieldCreatorEnergy)) {
            link = null;
            func_70296_d();
        }
    }

    @Override
    public void applyCreatorsAround() {
        // A copy, because applying links may touch the list.
        for (TileEntity te : new ArrayList<>(field_145850_b.field_147482_g)) {
            if (te instanceof IFieldCreatorEnergy)
                ((IFieldCreatorEnergy) te).applyLinkedBlocks();
        }
    }

    /** Whether the creator should drive this block now. */
    @Override
    public boolean isActive() {
        return false;
    }

    /** One step of work at the current voltage. */
    @Override
    public void onField() {
    }

    public int getVoltage() {
        return voltage;
    }

    /**
     * Keeps at most maxVoltage. Needs a world, because the change is sent to clients.
     */
    @Override
    public void setVoltage(int voltage) {
        this.voltage = Math.min(voltage, maxVoltage);
        func_70296_d();
        markUpdate();
    }

    @Override
    public BlockPos getLink() {
        return link;
    }

    @Override
    public void setLink(BlockPos link) {
        this.link = link;
        func_70296_d();
    }

    /** Resends the block with its tile entity to clients. */
    protected void markUpdate() {
        IBlockState state = field_145850_b.func_180495_p(func_174877_v());
        field_145850_b.func_184138_a(func_174877_v(), state, state, 3);
    }

    /** Field values and link go into the "meemCategory" compound, which is put back into nbt. */
    public NBTTagCompound writeToNBTFieldStats(NBTTagCompound nbt) {
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        category.func_74768_a("voltage", voltage);
        category.func_74768_a("maxVoltage", maxVoltage);
        category.func_74768_a("frequency", frequency);
        category.func_74757_a("hasLink", link != null);
        if (link != null) {
            category.func_74768_a("linkX", link.func_177958_n());
            category.func_74768_a("linkY", link.func_177956_o());
            category.func_74768_a("linkZ", link.func_177952_p());
        }
        nbt.func_74782_a("meemCategory", category);
        return nbt;
    }

    public void readFromNBTFieldStats(NBTTagCompound nbt) {
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        voltage = category.func_74762_e("voltage");
        maxVoltage = category.func_74762_e("maxVoltage");
        frequency = category.func_74762_e("frequency");
        link = category.func_74767_n("hasLink") ? new BlockPos(category.func_74762_e("linkX"),
                category.func_74762_e("linkY"), category.func_74762_e("linkZ")) : null;
    }
}
