package ru.privilia.extreme_energy.tile_entities;

import cofh.redstoneflux.api.IEnergyContainerItem;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.ChunkPos;

import ru.privilia.extreme_energy.blocks.BlockFaceActive;
import ru.privilia.extreme_energy.events.Events;
import ru.privilia.extreme_energy.events.events_sg.IEventSG;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.items.ItemFullCapsule;
import ru.privilia.extreme_energy.items.modules.ItemCapacityModule;
import ru.privilia.extreme_energy.items.modules.ItemConductionModule;
import ru.privilia.extreme_energy.items.modules.ItemHeatModule;
import ru.privilia.extreme_energy.items.modules.ItemLossReductionModule;
import ru.privilia.extreme_energy.items.modules.ItemVoltageModule;
import ru.privilia.extreme_energy.modules.Module;
import ru.privilia.extreme_energy.other.IHeatHandler;
import ru.privilia.extreme_energy.other.IModuleProvider;

/**
 * Generator that pulls energy from its chunk at the set power, builds up heat, and charges an item
 * in slot 0. Slot 0 holds an energy item, slot 1 holds capsules, and slots 2 to 5 hold modules.
 */
public class TileEntitySG extends EnergySender implements IInventory, IModuleProvider, IHeatHandler {
    public boolean active;
    protected int power, maxPower, heat, maxHeat;
    protected ItemStack[] slots = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a,
            ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
    protected String customName;
    protected int freeze;
    protected int los;

    /**
     * These defaults equal what updateValueModules gives with no modules installed. power starts
     * at 0, so nothing is produced until setPower is called.
     */
    public TileEntitySG() {
        super();
        capacity = 100000;
        maxExtract = 100;
        maxReceive = 100;

        active = true;
        maxHeat = 1000;
        maxPower = 100;
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();

        // The body runs only when field_72995_K is false, and only on world times divisible by 5.
        // All rates below are per run, not per tick.
        if (!field_145850_b.field_72995_K && field_145850_b.func_82737_E() % 5 == 0) {
            if (active && power != 0 && energy < capacity) {
                energy = Math.min(capacity, energy +
                        ModUtils.extractEnergyFromChunk(field_145850_b, new ChunkPos(func_174877_v()), power));
                if (freeze == 0) {
                    // Heat per run is power / 100 truncated, with a minimum of 1. Example: power
                    // 250 adds 2, and power 50 adds 1. No heat is added while freeze is nonzero.
                    heat += (int) (power / 100f) == 0 ? 1 : (int) (power / 100f);
                }
                if (!(field_145850_b.func_180495_p(func_174877_v()) == func_145838_q().func_176223_P()
                        .func_177226_a(BlockFaceActive.ACTIVE, true))) {
                    ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v())
                            .func_177226_a(BlockFaceActive.ACTIVE, true));
                    func_70296_d();
                }
            } else {
                // When idle, the first run only clears ACTIVE. Passive cooling by los + 1 starts
                // on the runs after that.
                if ((Boolean) (field_145850_b.func_180495_p(func_174877_v()).func_177229_b(BlockFaceActive.ACTIVE))) {
                    ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v())
                            .func_177226_a(BlockFaceActive.ACTIVE, false));
                    func_70296_d();
                } else if (heat > 0)
                    heat -= (los + 1);
            }

            // While freeze is nonzero, heat falls by a further 10 per run.
            if (freeze != 0) if (heat > 0) heat -= 10;

            // The clamps run before the freeze decrement. A freeze value pushed below 0 here stays
            // negative until the next run, and no capsule is used in the meantime.
            if (heat < 0) heat = 0;
            if (freeze < 0) freeze = 0;

            // freeze falls by power / 10 each run. Example: power 100 lowers it by 10, so 2400
            // lasts 240 runs, which is 1200 ticks.
            if (freeze > 0) freeze -= (power / 10);
            // A capsule is used only once freeze reaches exactly 0. One item is taken, and the
            // slot is emptied when the stack runs out.
            if (freeze == 0 && (slots[1].func_77973_b() instanceof ItemFullCapsule)) {
                slots[1].func_190918_g(1);
                if (slots[1].func_190916_E() == 0)
                    func_70304_b(1);
                freeze = 2400;
            }

            // After overheat(), freeze is set to 10000. Heat then keeps falling by 10 per run
            // while freeze counts down.
            if (heat >= maxHeat) {
                overheat();
                freeze = 10000;
            }

            // The cast depends on func_94041_b letting only IEnergyContainerItem into slot 0.
            if (!slots[0].func_190926_b())
                ((IEnergyContainerItem) slots[0].func_77973_b()).receiveEnergy(slots[0], extractEnergy(maxExtract, false), false);

            // A block update goes out on every run, whether or not anything changed.
            markUpdate();
        }
    }

    @Override
    public void overheat() {
        IEventSG choice = null;
        IEventSG[] events = Events.sgEvents;
        // Events.sgEvents must not be empty, or this loop never ends.
        while (choice == null) {
            for (IEventSG event : events) {
                float chance = ModUtils.random.nextFloat();
                if (chance < event.getChance(field_145850_b, func_174877_v())) {
                }
                choice = event;
            }
        }
        choice.onEvent(field_145850_b, func_174877_v());
    }

    //Inventory
    @Override
    public int func_70302_i_() {
        return 6;
    }

    @Override
    public boolean func_191420_l() {
        boolean result = true;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != ItemStack.field_190927_a) {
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

        return this.slots[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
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
            } else this.func_70299_a(index, this.func_70301_a(index));

            this.func_70296_d();
            return itemstack;
        }

        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack result = slots[index].func_77946_l();
        slots[index] = ItemStack.field_190927_a;
        updateValueModules();
        this.func_70296_d();
        return result;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 0 || index >= this.func_70302_i_())
            return;

        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
            stack.func_190920_e(this.func_70297_j_());

        if (!this.func_191420_l() && stack.func_190916_E() == 0) {
            stack = ItemStack.field_190927_a;
        }

        this.slots[index] = stack;
        updateValueModules();
        func_70296_d();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return this.field_145850_b.func_175625_s(this.func_174877_v()) != this ? false : player
                .func_174818_b(this.field_174879_c.func_177963_a(0.5D, 0.5D, 0.5D)) <= 64.0D;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {

    }

    @Override
    public void func_174886_c(EntityPlayer player) {

    }

    /**
     * Slot 0 accepts energy containers and slot 1 accepts capsules. Other slots accept listed
     * modules. A module that is not multiply is refused when the same item is already in slots 1
     * to 5.
     */
    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        if (index == 0)
            return stack.func_77973_b() instanceof IEnergyContainerItem;
        else if (index == 1)
            return stack.func_77973_b() instanceof ItemFullCapsule;
        else {
            if (isAccepted(stack.func_77973_b())) {
                if (((Module) stack.func_77973_b()).isMultiply()) return true;
                else {
                    boolean result = true;
                    for (int i = 1; i < slots.length; i++) {
                        if (slots[i].func_77973_b().equals(stack.func_77973_b())) {
                            result = false;
                            break;
                        }
                    }
                    return result;
                }
            } else return false;
        }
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
        for (int i = 0; i < slots.length; i++) {
            slots[i] = ItemStack.field_190927_a;
        }
        updateValueModules();
        this.func_70296_d();
    }

    @Override
    public String func_70005_c_() {
        return this.func_145818_k_() ? customName : "container.tile_entity_SG";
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

    //NBT
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);

        NBTTagCompound category = nbt.func_74775_l("meemCategory");

        category.func_74757_a("active", active);
        category.func_74768_a("power", power);
        category.func_74768_a("heat", heat);
        category.func_74768_a("maxPower", maxPower);
        category.func_74768_a("maxHeat", maxHeat);
        category.func_74768_a("freeze", freeze);
        category.func_74768_a("los", los);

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
        if (this.func_145818_k_()) nbt.func_74778_a("CustomName", this.getCustomName());

        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);

        NBTTagCompound category = nbt.func_74775_l("meemCategory");

        active = category.func_74767_n("active");
        power = category.func_74762_e("power");
        heat = category.func_74762_e("heat");
        maxPower = category.func_74762_e("maxPower");
        maxHeat = category.func_74762_e("maxHeat");
        freeze = category.func_74762_e("freeze");
        los = category.func_74762_e("los");

        NBTTagList list = category.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound stackTag = list.func_150305_b(i);
            int slot = stackTag.func_74771_c("Slot") & 255;
            slots[slot] = new ItemStack(stackTag);
        }

        if (nbt.func_150297_b("CustomName", 8))
            setCustomName(nbt.func_74779_i("CustomName"));
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return this.func_189515_b(new NBTTagCompound());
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

    /**
     * Rebuilds limits from the module slots. It runs after every slot change, including the clear
     * and remove paths.
     */
    @Override
    public void updateValueModules() {
        int cVoltage = 0;
        int cLossReduction = 0;
        int cCap = 0;
        int cCond = 0;
        int cHeat = 0;

        // func_70302_i_() - 4 = 2, so only slots 2 to 5 are counted. Stack sizes add up, so a
        // stack of two modules counts twice.
        for (int i = func_70302_i_() - 4; i < slots.length; i++) {
            if (slots[i] != ItemStack.field_190927_a) {
                if (slots[i].func_77973_b() instanceof ItemVoltageModule) {
                    cVoltage += slots[i].func_190916_E();
                }
                else if (slots[i].func_77973_b() instanceof ItemLossReductionModule) {
                    cLossReduction += slots[i].func_190916_E();
                }
                else if (slots[i].func_77973_b() instanceof ItemCapacityModule) {
                    cCap += slots[i].func_190916_E();
                }
                else if (slots[i].func_77973_b() instanceof ItemConductionModule) {
                    cCond += slots[i].func_190916_E();
                }
                else if (slots[i].func_77973_b() instanceof ItemHeatModule) {
                    cHeat += slots[i].func_190916_E();
                }
            }
        }

        // Example: 2 voltage, 1 capacity, 1 conduction and 1 heat module give maxPower 300,
        // capacity 200000, transfer 400 each way, and maxHeat 2000.
        maxPower = 100 * cVoltage + 100;
        los = cLossReduction;
        capacity = cCap * 100000 + 100000;
        maxReceive = 300 * cCond + 100;
        maxExtract = 300 * cCond + 100;
        maxHeat = 1000 + 1000 * cHeat;

        // Clamps stored values to the new limits. If removing a heat module leaves heat above
        // maxHeat, overheat() is triggered at once.
        if (energy > capacity)
            energy = capacity;
        if (power > maxPower)
            power = maxPower;
        if (heat > maxHeat)
            overheat();
        func_70296_d();
    }

    @Override
    public Item[] getAcceptedModules() {
        return new Item[]{
                ModItems.voltageModule,
                ModItems.lossReduceModule,
                ModItems.capacityModule,
                ModItems.conductionModule,
                ModItems.heatModule
        };
    }

    /**
     * Passes the block's default state as both the old and the new state, with flags 0.
     */
    private void markUpdate() {
        field_145850_b.func_184138_a(func_174877_v(), func_145838_q().func_176223_P(), func_145838_q().func_176223_P(), 0);
    }

    @Override
    public int getHeat() {
        return heat;
    }

    @Override
    public int getMaxHeat() {
        return maxHeat;
    }

    @Override
    public void setHeat(int heat) {
        this.heat = heat;
        func_70296_d();
        markUpdate();
    }

    @Override
    public void setMaxHeat(int maxHeat) {
        this.maxHeat = maxHeat;
        func_70296_d();
        markUpdate();
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
        func_70296_d();
        markUpdate();
    }

    public int getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
        func_70296_d();
        markUpdate();
    }
}
