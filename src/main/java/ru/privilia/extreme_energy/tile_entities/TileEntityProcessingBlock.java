/*
 * Base for machines that run a job on their inventory by spending field energy in stages. Each
 * tick, func_73660_a compares canWork with isWork to start or cancel a job, takes the job cost
 * from getNeedEnergy and, when setState is set, switches the block's ACTIVE property. Each onField
 * call subtracts the current voltage from workTime and recomputes workPhase out of stages; once
 * workTime drops below zero it calls onWorked and resets. The slot array backs the IInventory
 * methods, and the job fields and items are saved under "meemCategory", the same tag that is sent
 * in the update packet.
 */
package ru.privilia.extreme_energy.tile_entities;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;

import ru.privilia.extreme_energy.blocks.BlockFaceActive;
import ru.privilia.extreme_energy.energy.FieldReceiverEnergyStandart;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.other.IModuleProvider;

public abstract class TileEntityProcessingBlock extends FieldReceiverEnergyStandart implements
        IInventory, IModuleProvider {
    protected ItemStack[] inventory;
    protected String customName;
    public boolean isWork;
    public int workPhase;

    /**
     * workTime counts down from totalWorkTime; needEnergy is the job cost taken from getNeedEnergy
     * when a job starts or stops.
     */
    protected int workTime, totalWorkTime, needEnergy;
    /**
     * stages is how many steps workPhase climbs through per job; setState decides whether the
     * block's ACTIVE property follows isWork.
     */
    private int slotCount, stages;
    private boolean setState;

    private Item[] acceptedModules;

    public TileEntityProcessingBlock(int slotCount, int stages, boolean setState, Item... acceptedModules) {
        this.slotCount = slotCount;
        this.stages = stages;
        this.setState = setState;
        this.acceptedModules = acceptedModules;

        maxVoltage = 150;
        frequency = 0;

        totalWorkTime = 200;
        workPhase = 0;
        workTime = 0;
        isWork = false;

        // Every slot starts as the shared ItemStack.field_190927_a instance, which func_191420_l
        // checks by reference.
        inventory = new ItemStack[slotCount];
        for (int i = 0; i < slotCount; i++) {
            inventory[i] = ItemStack.field_190927_a;
        }
    }

    @Override
    public void onField() {
        // needEnergy is refreshed only in func_73660_a, so the first onField call after a change
        // restarts the countdown at the new length. For example, with the default 200 and
        // needEnergy 300, both totalWorkTime and workTime become 300.
        if (totalWorkTime != needEnergy) {
            totalWorkTime = needEnergy;
            workTime = totalWorkTime;
            workPhase = 0;
        }

        workTime -= getVoltage();

        int workPhaseOld = workPhase;

        // The fraction done, times stages, is rounded. With totalWorkTime 200, voltage 50 and
        // stages 4, the first call leaves workTime at 150, and round(50 / 200 * 4) gives phase 1.
        workPhase = Math.round((float) (totalWorkTime - workTime) / totalWorkTime * stages);

        // Completion needs a strictly negative workTime. In the example above, the countdown goes
        // 200, 150, 100, 50, 0, -50, so onWorked runs on the fifth call, one call after phase 4 is
        // reached.
        if (workTime < 0) {
            isWork = false;
            workPhase = 0;
            workTime = totalWorkTime;

            onWorked();

            if (setState)
                ModUtils.setState(field_145850_b, func_174877_v(),
                        field_145850_b.func_180495_p(func_174877_v()).func_177226_a(
                                BlockFaceActive.ACTIVE, false));

            this.func_70296_d();
            markUpdate();
        } else {
            // Between completions, state is marked and pushed only when the phase step changes,
            // not on every energy call.
            if (workPhase != workPhaseOld) {
                func_70296_d();
                markUpdate();
            }
        }
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();

        // A job starts only on the tick where canWork becomes true while idle. The counter
        // restarts, and needEnergy is read once here for onField to use.
        if (canWork() && !isWork) {
            isWork = true;
            workPhase = 0;
            workTime = totalWorkTime;
            needEnergy = getNeedEnergy();
            if (setState)
                ModUtils.setState(field_145850_b, func_174877_v(),
                        field_145850_b.func_180495_p(func_174877_v()).func_177226_a(
                                BlockFaceActive.ACTIVE, true));
            this.func_70296_d();
            markUpdate();
        } else if (!canWork() && isWork) {
            isWork = false;
            workPhase = 0;
            workTime = totalWorkTime;
            needEnergy = getNeedEnergy();
            if (setState)
                ModUtils.setState(field_145850_b, func_174877_v(),
                        field_145850_b.func_180495_p(func_174877_v()).func_177226_a(
                                BlockFaceActive.ACTIVE, false));
            this.func_70296_d();
            markUpdate();
        }
    }

    protected abstract void onWorked();
    protected abstract boolean canWork();
    protected abstract int getNeedEnergy();

    @Override
    public boolean isActive() {
        return isWork;
    }

    @Override
    public int func_70302_i_() {
        return slotCount;
    }

    @Override
    public boolean func_191420_l() {
        boolean result = true;
        for (int i = 0; i < inventory.length; i++) {
            // The check is by reference, so any other stack object in a slot counts as non-empty.
            if (inventory[i] != ItemStack.field_190927_a) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        if (index < 0 || index >= this.func_70302_i_())
            return ItemStack.field_190927_a;

        return this.inventory[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // If the slot holds no more than count items, the whole stack is handed out and the slot
        // is emptied. Otherwise func_77979_a splits count items off the stored stack.
        if (!this.func_70301_a(index).func_190926_b()) {
            ItemStack itemstack;
            if (this.func_70301_a(index).func_190916_E() <= count) {
                itemstack = this.func_70301_a(index);
                this.func_70299_a(index, ItemStack.field_190927_a);
                this.func_70296_d();
                return itemstack;
            }

            itemstack = this.func_70301_a(index).func_77979_a(count);

            if (this.func_70301_a(index).func_190916_E() <= 0) {
                this.func_70299_a(index, ItemStack.field_190927_a);
            } else
                this.func_70299_a(index, this.func_70301_a(index));

            this.func_70296_d();
            return itemstack;
        }

        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // The copy is returned and the slot reset, with no bounds check on index, unlike
        // func_70301_a.
        ItemStack result = inventory[index].func_77946_l();
        inventory[index] = ItemStack.field_190927_a;
        this.func_70296_d();
        return result;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 0 || index >= this.func_70302_i_())
            return;

        // Out-of-range indexes are ignored. Stacks above the limit of 64 are cut to 64 in place,
        // and zero-count stacks are stored as the shared empty constant.
        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
            stack.func_190920_e(this.func_70297_j_());

        if (stack.func_190916_E() == 0) {
            stack = ItemStack.field_190927_a;
        }

        this.inventory[index] = stack;
        func_70296_d();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Access is refused once this object is no longer the tile at its own position. Otherwise
        // the value func_174818_b gives for the block centre (the position offset by 0.5 on each
        // axis) must be at most 64.
        return this.field_145850_b.func_175625_s(this.func_174877_v()) != this ? false : player
                .func_174818_b(this.field_174879_c.func_177963_a(0.5D, 0.5D, 0.5D)) <= 64.0D;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
        this.func_70296_d();
        this.markUpdate();
    }

    @Override
    public void func_174886_c(EntityPlayer player) {

    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // Only the item type is checked, against isAccepted; the slot index plays no part.
        return isAccepted(stack.func_77973_b());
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
        for (int i = 0; i < inventory.length; i++) {
            inventory[i] = ItemStack.field_190927_a;
        }
        this.func_70296_d();
    }

    @Override
    public String func_70005_c_() {
        // A custom name counts only when it is non-null and non-empty; otherwise the fixed key is
        // used.
        return this.func_145818_k_() ? customName : "container.tile_entity_processing";
    }

    @Override
    public boolean func_145818_k_() {
        return customName != null && !customName.equals("");
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return this.func_189515_b(new NBTTagCompound());
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the full tag from func_189517_E_, which onDataPacket feeds back into
        // func_145839_a, so clients receive the same fields as a save.
        return new SPacketUpdateTileEntity(func_174877_v(), 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        func_145839_a(pkt.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);

        nbt = writeToNBTFieldStats(nbt);

        // The job fields are written into the compound already stored under this key and then put
        // back.
        NBTTagCompound category = nbt.func_74775_l("meemCategory");

        category.func_74757_a("isWork", isWork);
        category.func_74768_a("workTime", workTime);
        category.func_74768_a("workPhase", workPhase);
        category.func_74768_a("totalWorkTime", totalWorkTime);
        category.func_74768_a("needEnergy", needEnergy);

        // Only non-empty slots are saved, each tagged with its index as a byte in "Slot".
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < func_70302_i_(); i++) {
            if (!func_70301_a(i).func_190926_b()) {
                NBTTagCompound stackTag = new NBTTagCompound();
                stackTag.func_74774_a("Slot", (byte) i);
                func_70301_a(i).func_77955_b(stackTag);
                list.func_74742_a(stackTag);
            }
        }
        category.func_74782_a("Items", list);

        nbt.func_74782_a("meemCategory", category);
        if (this.func_145818_k_()) nbt.func_74778_a("CustomName", this.getCustomName());

        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);

        readFromNBTFieldStats(nbt);

        NBTTagCompound category = nbt.func_74775_l("meemCategory");

        // Missing keys read as false or 0.
        isWork = category.func_74767_n("isWork");
        workTime = category.func_74762_e("workTime");
        workPhase = category.func_74762_e("workPhase");
        totalWorkTime = category.func_74762_e("totalWorkTime");
        needEnergy = category.func_74762_e("needEnergy");

        // Slots with no entry in the list are emptied.
        NBTTagList list = category.func_150295_c("Items", 10);
        for (int i = 0; i < inventory.length; i++) inventory[i] = ItemStack.field_190927_a;
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound stackTag = list.func_150305_b(i);
            // Masking with 255 turns the signed byte back into 0 to 255, matching how it was
            // written.
            int slot = stackTag.func_74771_c("Slot") & 255;
            inventory[slot] = new ItemStack(stackTag);
        }
        if (nbt.func_150297_b("CustomName", 8))
            setCustomName(nbt.func_74779_i("CustomName"));
    }

    @Override
    public Item[] getAcceptedModules() {
        return acceptedModules;
    }
}
