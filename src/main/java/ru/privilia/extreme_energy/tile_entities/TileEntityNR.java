/*
 * Runs a fuel-burning reactor that fills an energy buffer, tracks heat against a limit, and
 * charges an item placed in slot 2. Every 5 ticks on the server, an active reactor with fuel and
 * buffer room adds 250 energy, burns 5 fuel, heats up unless a coolant timer runs, and flags its
 * block ACTIVE; otherwise it clears that flag and cools. In the same cycle it loads fuel from slot
 * 1, loads coolant capsules from slot 0, and calls overheat once heat reaches maxHeat. Modules in
 * slots 3–5 set capacity, transfer rates, the heat limit and the idle cooling rate through
 * updateValueModules. State is saved under "meemCategory", and the same tag is sent to clients.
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

import ru.privilia.extreme_energy.blocks.BlockFaceActive;
import ru.privilia.extreme_energy.init.ModConfig;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.items.ItemFullCapsule;
import ru.privilia.extreme_energy.items.ItemNuclearFuel;
import ru.privilia.extreme_energy.items.modules.ItemCapacityModule;
import ru.privilia.extreme_energy.items.modules.ItemConductionModule;
import ru.privilia.extreme_energy.items.modules.ItemHeatModule;
import ru.privilia.extreme_energy.items.modules.ItemLossReductionModule;
import ru.privilia.extreme_energy.modules.Module;
import ru.privilia.extreme_energy.other.IHeatHandler;
import ru.privilia.extreme_energy.other.IModuleProvider;

public class TileEntityNR extends EnergySender implements IInventory, IModuleProvider, IHeatHandler {

    /**
     * Set true by the constructor and never changed in this class; it is saved and restored with
     * the rest of the state.
     */
    public boolean active;
    protected ItemStack[] slots = new ItemStack[]{ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a,
            ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
    protected String customName;
    /**
     * Energy added per 5-tick burning cycle. At this rate one fuel item (20000 fuel, 5 per cycle)
     * gives 4000 cycles, or up to 1,000,000 energy.
     */
    private final int energyGive = 250;
    /**
     * Fuel units left. A fuel item sets 20000, and each burning cycle removes 5, so it lasts 4000
     * cycles (20000 ticks) and reaches exactly 0.
     */
    protected  int fuel;
    /**
     * Heat rises 5 per burning cycle while freeze is 0. With the default maxHeat of 10000, that is
     * 2000 cycles, or 10000 ticks, before overheat.
     */
    protected  int heat,maxHeat;
    /**
     * Coolant countdown, lowered 5 per cycle. A capsule sets 2400, which lasts 480 cycles. While
     * it is non-zero, heat does not rise and drops by 10 each cycle.
     */
    protected  int freeze;
    /**
     * Number of loss-reduction modules. An idle reactor cools by los * 3 + 1 per cycle, so 2
     * modules give 7.
     */
    protected  int los;

    public TileEntityNR()
    {
        super();
        // capacity starts at 1000000 and both rates at 300. The first module recount replaces
        // these with the base values of 100000 and 100.
        capacity = 1000000;
        maxExtract = 300;
        maxReceive = 300;
        active = true;
        maxHeat = 10000;
    }

    @Override
    public void func_73660_a()
    {
        super.func_73660_a();
        // All reactor logic runs on the server, once every 5 ticks.
        if(!field_145850_b.field_72995_K && field_145850_b.func_82737_E() % 5 == 0) {
            // The test is fuel > 0, and fuel drops in steps of 5 from 20000, so it ends at exactly
            // 0. The refuel check below needs that exact 0.
            if(active && energy < capacity && fuel > 0){
                energy = Math.min(capacity, energy + energyGive);
                if(freeze == 0)
                    heat += 5;
                // The world state is written only when it differs from the block's default state
                // with ACTIVE set, so the block is not re-set on every cycle.
                if(!(field_145850_b.func_180495_p(func_174877_v()) == func_145838_q().func_176223_P().func_177226_a(BlockFaceActive.ACTIVE, true)))
                {
                    ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, true));
                    func_70296_d();
                }
                fuel -= 5;
            }
            else {
                if(!(field_145850_b.func_180495_p(func_174877_v()) == func_145838_q().func_176223_P().func_177226_a(BlockFaceActive.ACTIVE, false)))
                {
                    ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, false));
                    func_70296_d();
                }
                else if(heat > 0)
                {
                    // idle reactor cools down, faster with loss reduction modules
                    heat -= los * 3 + 1;
                }
            }
            // Coolant cools on top of the idle cooling. Negative heat is then clamped to 0.
            if(freeze != 0 && heat > 0)
                heat -= 10;
            if(heat < 0)
                heat = 0;
            if(freeze < 0)
                freeze = 0;
            if(freeze > 0)
                freeze -= 5;
            // refuel from slot 1 once the current fuel is used up
            if(fuel == 0 && slots[1].func_77973_b() instanceof ItemNuclearFuel)
            {
                // One fuel item is used. When the stack runs out, func_70304_b empties the slot
                // and recounts modules.
                slots[1].func_190918_g(1);
                if(slots[1].func_190916_E() == 0)
                    func_70304_b(1);
                fuel = 20000;
            }
            // consume a coolant capsule from slot 0
            if(freeze == 0 && slots[0].func_77973_b() instanceof ItemFullCapsule) {
                // A new capsule is used only after the previous freeze has run down to 0.
                slots[0].func_190918_g(1);
                if (slots[0].func_190916_E() == 0)
                    func_70304_b(0);
                freeze = 120 * 20;
            }
            // After overheat, freeze is set to 10000, which stops heating for 2000 cycles and
            // cools by 10 per cycle.
            if(heat >= maxHeat)
            {
                overheat();
                freeze = 10000;
            }
            // The cast depends on slot 2 only accepting IEnergyContainerItem. Up to maxExtract is
            // offered each cycle and only what the item accepts is taken from the buffer.
            if (!slots[2].func_190926_b()) {
                extractEnergy(((IEnergyContainerItem) slots[2].func_77973_b()).
                        receiveEnergy(slots[2], extractEnergy(maxExtract, true), false), false);
            }
            // Every 5-tick cycle on the server ends with a block update, whether or not anything
            // changed.
            markUpdate();
        }
    }

    @Override
    public void overheat()
    {
        // A config flag chooses between the mod's nuclear explosion and a plain world explosion of
        // strength 1 at the block position.
        if(ModConfig.nuclearExplosionReactor)
        {
           ModUtils.createNuclearExplosion(field_145850_b,func_174877_v(),true);
        }
        else
        {
           field_145850_b.func_72876_a(null, func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), 1, true);
        }
    }

    private void markUpdate() {
        // Sends a block update with the same old and new default state, so clients get the packet
        // from func_189518_D_.
        field_145850_b.func_184138_a(func_174877_v(), func_145838_q().func_176223_P(), func_145838_q().func_176223_P(), 0);
    }

    @Override
    public int func_70302_i_() {
        return 6;
    }

    @Override
    public boolean func_191420_l() {
        // Like the generator's version, a slot counts as empty only when it holds the shared empty
        // instance.
        boolean result = true;
        for(int i = 0;i < slots.length;i++)
        {
            if(slots[i] != ItemStack.field_190927_a)
            {
                result = false;
                break;
            }
        }
        return  result;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        if (index >= 0 && index < this.func_70302_i_())
            return slots[index];
        else
            return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // A request for the whole stack or more empties the slot; a smaller one splits off count
        // items. Both paths go through func_70299_a, which recounts modules.
        if (!func_70301_a(index).func_190926_b())
        {
            if (this.func_70301_a(index).func_190916_E() <= count)
            {
                ItemStack itemstack = this.func_70301_a(index);
                this.func_70299_a(index, ItemStack.field_190927_a);
                this.func_70296_d();
                return itemstack;
            }
            else
            {
                ItemStack itemstack = this.func_70301_a(index).func_77979_a(count);

                if (this.func_70301_a(index).func_190916_E() <= 0)
                {
                    this.func_70299_a(index, ItemStack.field_190927_a);
                }
                else
                {
                    //Just to show that changes happened
                    this.func_70299_a(index, this.func_70301_a(index));
                }

                this.func_70296_d();
                return itemstack;
            }
        }
        else
        {
            return ItemStack.field_190927_a;
        }
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // No range check is done here, unlike func_70301_a; the slot is emptied and modules
        // recounted.
        ItemStack result = slots[index].func_77946_l();
        slots[index] = ItemStack.field_190927_a;
        updateValueModules();
        func_70296_d();
        return result;
    }

    /**
     * Replaces the stack in a slot with the specified stack, capping its size
     * at the stack limit, and recomputes the module values.
     *
     * @param index the slot
     * @param stack the new stack to be put in the slot
     */
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < this.func_70302_i_())
        {
            // For example, a 70-item stack is cut to 64 in place before it is stored.
            if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
            {
                stack.func_190920_e(this.func_70297_j_());
            }

            if (stack.func_190916_E() == 0)//a zero-sized stack becomes EMPTY
            {
                stack = ItemStack.field_190927_a;
            }
            slots[index] = stack;
            updateValueModules();
            func_70296_d();
        }
    }

    /**
     * Get the maximum number of items allowed in any slot
     *
     * @return the maximum stack size in this inventory
     */
    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Checks if the player is allowed to use this: the tile entity must still
     * be in place and the player close enough to it.
     *
     * @param player
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // The distance limit is measured to the block's centre, offset 0.5 on each axis.
        return this.field_145850_b.func_175625_s(func_174877_v()) == this && player.func_174818_b(this.field_174879_c.func_177963_a(0.5D, 0.5D, 0.5D)) <= 64;
    }

    /**
     * Called when the player opens the inventory; nothing to do here.
     *
     * @param player
     */
    @Override
    public void func_174889_b(EntityPlayer player) {

    }

    /**
     * Called when the player closes the inventory; nothing to do here.
     *
     * @param player
     */
    @Override
    public void func_174886_c(EntityPlayer player) {

    }

    /**
     * Check whether item is valid for a slot.
     * Slot 0 holds coolant capsules, slot 1 nuclear fuel, slot 2 an item to
     * charge, the rest modules.
     *
     * @param index the slot
     * @param stack the stack to be put in the slot
     * @return whether the item is valid to be put in the slot
     */
    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        if(index == 0)
            return stack.func_77973_b() instanceof ItemFullCapsule;
        else if(index == 1)
            return stack.func_77973_b() instanceof ItemNuclearFuel;
        else if(index == 2)
            return stack.func_77973_b() instanceof IEnergyContainerItem;
        else {
            // The cast to Module relies on each accepted item being a Module. The duplicate scan
            // for a non-multiply module covers slots 1–5, so it also looks at the fuel and
            // charging slots.
            if(isAccepted(stack.func_77973_b()))
            {
                if(((Module)stack.func_77973_b()).isMultiply())
                    return true;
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
            }
            else
                return false;
        }
    }

    @Override
    public int func_174887_a_(int id) {
        // No extra fields are exposed; clients get state through the NBT update packet.
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value)
    {

    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    /**
     * Clear the inventory so all slots are set to empty
     */
    @Override
    public void func_174888_l() {
        for(int i = 0;i < slots.length;i++)
            slots[i] = ItemStack.field_190927_a;
        // Clearing drops every module, so the limits fall back to base values, and overheat is
        // called at once if heat is above 10000.
        updateValueModules();
        func_70296_d();
    }

    /**
     * Get the name of the inventory
     */
    @Override
    public String func_70005_c_() {
        // Without a custom name, the fixed translation key is returned.
        return this.func_145818_k_() ? customName : "container.tile_entity_NR";
    }

    /**
     * Check if the inventory has a custom name.
     */
    @Override
    public boolean func_145818_k_() {
        // An empty string counts as no custom name.
        return customName != null && !customName.equals("");
    }

    public String getCustomName()
    {
        return customName;
    }

    public void setCustomName(String customName)
    {
        this.customName = customName;
    }



    @Override
    public Item[] getAcceptedModules() {
        return new Item[]{ModItems.lossReduceModule,
                ModItems.capacityModule,
                ModItems.conductionModule,
                ModItems.heatModule};
    }

    @Override
    public void updateValueModules()
    {
        int cLossReduction = 0;
        int cCap = 0;
        int cCond = 0;
        int cHeat = 0;
        // The loop starts at func_70302_i_() - 3, which is 3, so only slots 3–5 count as module
        // slots.
        for(int i = func_70302_i_() - 3;i < slots.length;i++)
        {
            if(slots[i] != ItemStack.field_190927_a)
            {
                if(slots[i].func_77973_b() instanceof ItemLossReductionModule)
                    cLossReduction += slots[i].func_190916_E();
                else
                if(slots[i].func_77973_b() instanceof ItemCapacityModule)
                    cCap += slots[i].func_190916_E();
                else
                if(slots[i].func_77973_b() instanceof ItemConductionModule)
                    cCond += slots[i].func_190916_E();
                else
                if(slots[i].func_77973_b() instanceof ItemHeatModule)
                    cHeat += slots[i].func_190916_E();

            }
        }
        // For example, 2 conduction modules give maxReceive and maxExtract of 700, 1 heat module
        // gives maxHeat 11000, and 1 capacity module gives capacity 200000.
        los = cLossReduction;
        capacity = (cCap * 100000) + 100000;
        maxReceive = 300 * cCond + 100;
        maxExtract = 300 * cCond + 100;
        maxHeat = 10000 + (cHeat * 1000);
        if(energy > capacity)
            energy = capacity;
        // Removing heat modules can leave heat above the new maxHeat, and overheat then runs at
        // once from this inventory change rather than on the next tick.
        if(heat > maxHeat)
        {
            overheat();
        }
        func_70296_d();

    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return this.func_189515_b(new NBTTagCompound());
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(this.func_174877_v(), 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // Get the NBT Compound Here
        this.func_145839_a(pkt.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt)
    {
        super.func_189515_b(nbt);
        // When nbt has no "meemCategory" yet, the fetched compound is a new one, which is why it
        // is put back after filling.
        NBTTagCompound category =  nbt.func_74775_l("meemCategory");
        category.func_74757_a("active", active);
        category.func_74768_a("fuel",fuel);
        category.func_74768_a("heat", heat);
        category.func_74768_a("maxHeat", maxHeat);
        category.func_74768_a("freeze", freeze);
        category.func_74768_a("los", los);
        NBTTagList list = new NBTTagList();
        // Only non-empty slots are written, each tagged with its slot index as a byte.
        for (int i = 0; i < this.func_70302_i_(); ++i)
        {
            if (!this.func_70301_a(i).func_190926_b())
            {
                NBTTagCompound stackTag = new NBTTagCompound();
                stackTag.func_74774_a("Slot", (byte) i);
                this.func_70301_a(i).func_77955_b(stackTag);
                list.func_74742_a(stackTag);
            }
        }
        category.func_74782_a("Items",list);

        nbt.func_74782_a("meemCategory", category);
        if(this.func_145818_k_())
        {
            nbt.func_74778_a("CustomName", this.getCustomName());
        }
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        active = category.func_74767_n("active");
        fuel = category.func_74762_e("fuel");
        heat = category.func_74762_e("heat");
        // maxHeat and los come from the save and are not recomputed from modules until a slot
        // changes.
        maxHeat = category.func_74762_e("maxHeat");
        freeze = category.func_74762_e("freeze");
        los = category.func_74762_e("los");
        NBTTagList list = category.func_150295_c("Items", 10);
        // Every slot is cleared first, so a slot missing from the received list becomes empty
        // instead of keeping an old stack.
        for (int i = 0; i < slots.length; i++) slots[i] = ItemStack.field_190927_a;
        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            NBTTagCompound stackTag = list.func_150305_b(i);
            // The & 255 turns the signed byte back into 0–255 before it is used as the array
            // index.
            int slot = stackTag.func_74771_c("Slot") & 255;
            this.slots[slot] = new ItemStack(stackTag);
        }
        // Tag type 8 is the NBT string type.
        if (nbt.func_150297_b("CustomName", 8))
        {
            this.setCustomName(nbt.func_74779_i("CustomName"));
        }
    }

    @Override
    public int getHeat()
    {
        return heat;
    }

    @Override
    public void setHeat(int heat)
    {
        // No clamping is done here; the next server cycle raises negative heat to 0 and calls
        // overheat if heat has reached maxHeat.
        this.heat = heat;
    }

    @Override
    public int getMaxHeat()
    {
        return maxHeat;
    }

    @Override
    public void setMaxHeat(int maxHeat)
    {
        // Stored as given; the next module recount replaces it with 10000 plus 1000 per heat
        // module.
        this.maxHeat = maxHeat;
    }

    public int getFuel()
    {
        // Remaining fuel units, from 0 up to 20000 per loaded fuel item.
        return fuel;
    }
}
