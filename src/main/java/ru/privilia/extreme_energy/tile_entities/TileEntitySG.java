/*
 * Runs a generator that, on each pass of func_73660_a where field_72995_K is false and
 * func_82737_E() is a multiple of 5, draws power units from its chunk into its energy buffer,
 * gains heat, and pushes energy into the item in slot 0. Capsules from slot 1 start a freeze
 * countdown that stops heat gain and cools the generator, and reaching maxHeat fires a randomly
 * chosen IEventSG. The slot setters call updateValueModules, which recomputes capacity, transfer
 * rates, maxPower, maxHeat and los from the module counts and clamps the stored values. All state
 * is written under the meemCategory compound, and the same tag feeds the client update packet.
 */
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

public class TileEntitySG extends EnergySender implements IInventory, IModuleProvider, IHeatHandler {
    // Слот 0 - заряжаемый предмет, 1 - капсула охлаждения, [2-5] - модули улучшений.
    public boolean active;
    /**
     * Requested draw per cycle. updateValueModules clamps it to maxPower, and it also sets the
     * heat gain and how fast freeze runs down.
     */
    protected int power;
    protected int maxPower;
    protected int heat;
    protected int maxHeat;
    /**
     * TileEntityTG swaps this for a four-entry array, so code indexing past slot 3 must stay in
     * this class.
     */
    protected ItemStack[] slots = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
    protected String customName;
    /**
     * Countdown from the last capsule or overheat. While it is nonzero, heat does not rise and
     * drops by 10 per cycle. It shrinks by power/10 per cycle, so at power 0 it never runs out.
     */
    protected int freeze;
    /**
     * Number of loss-reduction modules. It adds to idle cooling here and to fuel yield in
     * TileEntityTG.
     */
    protected int los;

    /**
     * These defaults equal what updateValueModules gives with no modules: capacity 100000,
     * transfer 100, maxHeat 1000, maxPower 100.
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
        if (!field_145850_b.field_72995_K && field_145850_b.func_82737_E() % 5 == 0) {
            if (active && power != 0 && energy<capacity) {
                // Whatever the chunk draw returns is added, and the sum is clamped to capacity.
                energy = Math.min(capacity, energy + ModUtils.extractEnergyFromChunk(field_145850_b, new ChunkPos(func_174877_v()), power));
                if (freeze == 0)
                    heat += (int) (power/100f) == 0 ? 1 : (int) (power/100f);
                if (field_145850_b.func_180495_p(func_174877_v()) != func_145838_q().func_176223_P().func_177226_a(BlockFaceActive.ACTIVE, true)) {
                    // Sets ACTIVE to true while keeping the block's other properties.
                    ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, true));
                    func_70296_d();
                }
            } else {
                // On the first idle cycle this only clears ACTIVE. Cooling by los+1 starts on
                // later idle cycles. With los 2, heat falls 3 per cycle.
                if (field_145850_b.func_180495_p(func_174877_v()).func_177229_b(BlockFaceActive.ACTIVE)) {
                    ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, false));
                    func_70296_d();
                } else if (heat > 0)
                    heat -= los + 1 ;
            }
            // Capsule cooling adds to idle cooling, so an idle, frozen block with los 0 loses 11
            // per cycle.
            if (freeze != 0 && heat > 0) {
                heat -= 10;
            }
            if (heat < 0)
                heat = 0;
            // The clamp runs before the decrement, so freeze can stay negative for one cycle. From
            // 25 at power 100 it goes 15, 5, -5. On that next cycle there is no heat gain, heat
            // still drops 10, freeze is reset to 0, and a capsule can then be used.
            if (freeze < 0)
                freeze = 0;
            if (freeze > 0)
                freeze -= power/10;
            if (freeze == 0) {
                // A capsule is only used once the countdown has hit exactly 0. 2400 lasts 240
                // cycles at power 100.
                if (slots[1].func_77973_b() instanceof ItemFullCapsule){
                    // Shrinks the stack in place, without recomputing modules. Only an emptied
                    // stack is cleared through func_70304_b.
                    slots[1].func_190918_g(1);
                    if (slots[1].func_190916_E() == 0) {
                        func_70304_b(1);
                    }
                    freeze = 2400;
                }
            }
            // Checks >= here, while updateValueModules only reacts to heat > maxHeat. Heat is not
            // reset: the 10000 freeze stops further gain and cools by 10 per cycle.
            if (heat >= maxHeat) {
                overheat();
                freeze = 10000;
            }
            if (!slots[0].func_190926_b()) {
                // A simulated extract caps the offer at maxExtract. The item's receiveEnergy says
                // how much it takes, and only that amount is really extracted. The cast relies on
                // func_94041_b admitting only IEnergyContainerItem into slot 0.
                extractEnergy(((IEnergyContainerItem)slots[0].func_77973_b()).receiveEnergy(slots[0], extractEnergy(maxExtract, true), false), false);
            }
            // Notifies clients on every qualifying cycle, so the packet state follows heat and
            // energy.
            markUpdate();
        }
    }

    @Override
    public void overheat() {
        // Each pass rolls every event on its own, and the last success in a pass wins. Passes
        // repeat until some event succeeds.
        IEventSG choice = null;
        IEventSG[] events = Events.sgEvents;
        while (choice == null) {
            for (IEventSG event : events) {
                if (ModUtils.random.nextFloat() < event.getChance(field_145850_b, func_174877_v())) {
                    choice = event;
                }
            }
        }
        choice.onEvent(field_145850_b, func_174877_v());
    }

    @Override
    public int func_70302_i_() {
        return 6;
    }

    @Override
    public boolean func_191420_l() {
        boolean result = true;
        for (int i = 0; i < slots.length; i++) {
            // Compares by identity with the empty constant. func_70299_a turns zero-count stacks
            // into that constant.
            if (slots[i] != ItemStack.field_190927_a) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Out-of-range indexes read as empty instead of throwing.
        if (index >= 0 && index < func_70302_i_())
            return slots[index];
        else
            return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (!func_70301_a(index).func_190926_b()) {
            // Takes the whole stack when it holds no more than count. Otherwise it splits count
            // off. With 10 items and a request for 4, it returns 4 and leaves 6.
            if (func_70301_a(index).func_190916_E() <= count) {
                ItemStack itemstack = func_70301_a(index);
                func_70299_a(index, ItemStack.field_190927_a);
                func_70296_d();
                return itemstack;
            } else {
                ItemStack itemstack = func_70301_a(index).func_77979_a(count);
                if (func_70301_a(index).func_190916_E() <= 0) {
                    func_70299_a(index, ItemStack.field_190927_a);
                } else {
                    // Re-setting the reduced stack routes it through func_70299_a so module values
                    // are recomputed.
                    func_70299_a(index, func_70301_a(index));
                }
                func_70296_d();
                return itemstack;
            }
        } else {
            return ItemStack.field_190927_a;
        }
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // Returns a copy, then empties the slot and recomputes the module values.
        ItemStack result = slots[index].func_77946_l();
        slots[index] = ItemStack.field_190927_a;
        updateValueModules();
        func_70296_d();
        return result;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < func_70302_i_()) {
            // Stacks larger than 64 are cut down before they are stored.
            if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) {
                stack.func_190920_e(func_70297_j_());
            }
            // A zero-count stack becomes EMPTY.
            if (stack.func_190916_E() == 0) {
                stack = ItemStack.field_190927_a;
            }
            slots[index] = stack;
            updateValueModules();
            func_70296_d();
        }
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b.func_175625_s(func_174877_v()) == this && player.func_174818_b(field_174879_c.func_177963_a(0.5D, 0.5D, 0.5D)) <= 64D;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {

    }

    @Override
    public void func_174886_c(EntityPlayer player) {

    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        if (index == 0)
            return stack.func_77973_b() instanceof IEnergyContainerItem;
        else if (index == 1) {
            return stack.func_77973_b() instanceof ItemFullCapsule;
        } else if (isAccepted(stack.func_77973_b())) {
            // Modules that are not multiply are refused when the same item already sits in slot 1
            // or later.
            if (((Module) stack.func_77973_b()).isMultiply()){
                return true;
            } else {
                boolean result = true;
                for (int i = 1; i < slots.length; i++) {
                    if (slots[i].func_77973_b().equals(stack.func_77973_b())) {
                        result = false;
                        break;
                    }
                }
                return result;
            }
        }else {
            return false;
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
        func_70296_d();
    }

    @Override
    public String func_70005_c_() {
        // Falls back to the translation key when no non-empty custom name is set.
        return this.func_145818_k_() ? this.customName : "container.tile_entity_SG";
    }

    @Override
    public boolean func_145818_k_() {
        return this.customName != null && !this.customName.equals("");
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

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
        // Only non-empty slots are written, each tagged with its index as a Slot byte.
        for (int i = 0; i < this.func_70302_i_(); i++) {
            if (!this.func_70301_a(i).func_190926_b()) {
                NBTTagCompound stackTag = new NBTTagCompound();
                stackTag.func_74774_a("Slot", (byte) i);
                this.func_70301_a(i).func_77955_b(stackTag);
                list.func_74742_a(stackTag);
            }
        }
        category.func_74782_a("Items", list);
        if (this.func_145818_k_()) {
            // The custom name sits on the root tag, outside meemCategory.
            nbt.func_74778_a("CustomName", this.getCustomName());
        }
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
        // Clearing first leaves slots missing from the list empty.
        for (int i = 0; i < slots.length; i++) slots[i] = ItemStack.field_190927_a;
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound stackTag = list.func_150305_b(i);
            // The mask reads the stored byte as unsigned (0 to 255).
            int slot = stackTag.func_74771_c("Slot") & 255;
            this.slots[slot] = new ItemStack(stackTag);
        }
        if (nbt.func_150297_b("CustomName", 8)) {
            this.setCustomName(nbt.func_74779_i("CustomName"));
        }
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // The update tag is the full saved state. onDataPacket feeds it back through func_145839_a
        // on the client.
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

    /**
     * The loop starts at func_70302_i_() - 4: slots 2 to 5 here, and slots 0 to 3 in TileEntityTG.
     * Counts are stack sizes, so two voltage modules plus one capacity module give maxPower 300
     * and capacity 200000. Stored energy and power are then clamped to the new limits.
     */
    @Override
    public void updateValueModules() {
        int cVoltage = 0;
        int cLossReduction = 0;
        int cCap = 0;
        int cCond = 0;
        int cHeat = 0;
        for (int i = this.func_70302_i_() - 4; i < this.slots.length; i++) {
            if (slots[i] != ItemStack.field_190927_a)
                if (slots[i].func_77973_b() instanceof ItemVoltageModule)
                    cVoltage += slots[i].func_190916_E();
                else if (slots[i].func_77973_b() instanceof ItemLossReductionModule)
                    cLossReduction += slots[i].func_190916_E();
                else if (slots[i].func_77973_b() instanceof ItemCapacityModule)
                    cCap += slots[i].func_190916_E();
                else if (slots[i].func_77973_b() instanceof ItemConductionModule)
                    cCond += slots[i].func_190916_E();
                else if (slots[i].func_77973_b() instanceof ItemHeatModule)
                    cHeat += slots[i].func_190916_E();
        }
        maxPower = 100 * cVoltage + 100;
        los = cLossReduction;
        capacity = 100000 * cCap + 100000;
        maxReceive = 300 * cCond + 100;
        maxExtract = 300 * cCond + 100;
        maxHeat = 1000 + 1000 * cHeat;
        if (energy > capacity) {
            energy = capacity;
        }
        if (power > maxPower)
            power = maxPower;
        // Removing heat modules can drop maxHeat below the current heat, which triggers an event
        // right away.
        if (heat > maxHeat)
            overheat();
        this.func_70296_d();
    }

    @Override
    public Item[] getAcceptedModules() {
        return new Item[]{ModItems.voltageModule, ModItems.lossReduceModule, ModItems.capacityModule, ModItems.conductionModule, ModItems.heatModule};
    }

    private void markUpdate(){
        // Sends a block update with the same old and new state so clients receive the update
        // packet.
        field_145850_b.func_184138_a(
                func_174877_v(),
                this.func_145838_q().func_176223_P(),
                this.func_145838_q().func_176223_P(),
                0);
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
        // The setters mark the entity changed and push the new value to clients.
        this.heat = heat;
        this.func_70296_d();
        this.markUpdate();
    }

    @Override
    public void setMaxHeat(int maxHeat) {
        this.maxHeat = maxHeat;
        this.func_70296_d();
        this.markUpdate();
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
        this.func_70296_d();
        this.markUpdate();
    }

    public int getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
        this.func_70296_d();
        this.markUpdate();
    }
}
