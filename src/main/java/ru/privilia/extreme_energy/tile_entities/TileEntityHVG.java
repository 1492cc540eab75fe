/*
 * Runs a field-creating block that holds an energy buffer and six item slots: slot 0 takes a
 * charged item or a crystal, and slots 1–5 take modules. Setting, removing or clearing a slot
 * calls updateValueModules, which counts the modules and rescales voltage, radius, capacity and
 * intake, then clamps the current values to the new limits. On the server, every 5 ticks, energy
 * is drawn from an IEnergyContainerItem in slot 0. Energy, field stats, the active flag, the items
 * and the custom name are saved in NBT under "meemCategory", and the update packet and
 * onDataPacket use the same write/read pair to sync clients.
 */
package ru.privilia.extreme_energy.tile_entities;

import cofh.redstoneflux.api.IEnergyContainerItem;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ITickable;

import ru.privilia.extreme_energy.energy.FieldCreatorStandart;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.items.crystals.Crystal;
import ru.privilia.extreme_energy.items.modules.ItemCapacityModule;
import ru.privilia.extreme_energy.items.modules.ItemConductionModule;
import ru.privilia.extreme_energy.items.modules.ItemLossReductionModule;
import ru.privilia.extreme_energy.items.modules.ItemRadiusModule;
import ru.privilia.extreme_energy.items.modules.ItemSecurityModule;
import ru.privilia.extreme_energy.items.modules.ItemVoltageModule;
import ru.privilia.extreme_energy.modules.Module;
import ru.privilia.extreme_energy.other.IModuleProvider;

public class TileEntityHVG extends FieldCreatorStandart implements IInventory, ITickable, IModuleProvider {

    /**
     * Index 0 is the energy-source slot and 1–5 are module slots, as func_94041_b and
     * updateValueModules read them. Empty slots hold ItemStack.field_190927_a rather than null, so
     * the identity checks and getter calls elsewhere work on every entry.
     */
    private ItemStack[] inventory = new ItemStack[6];
    private String customName;


    public TileEntityHVG()
    {
        for(int i = 0;i < inventory.length;i++)
            inventory[i] = ItemStack.field_190927_a;
        // maxVoltage (150), maxRadius (10) and capacity (100000) match the zero-module results of
        // updateValueModules, but maxReceive starts at 1000 and becomes 100 + 300 per conduction
        // module once a slot changes.
        capacity = 100000;
        maxReceive = 1000;
        maxRadius = 10;
        maxVoltage = 150;
        radius = 1;
        voltage = 10;
        frequency = 0;
        links = new ArrayList<>();
    }
    @Override
    public void func_73660_a () {
        // The parent's tick logic runs first, then the slot-0 drain.
        super.func_73660_a();
        ItemStack stack = func_70301_a(0);
            // every 5 ticks on the server, drain a charged item in slot 0 into the buffer
            if(!field_145850_b.field_72995_K && field_145850_b.func_82737_E() % 5 == 0) {
                // Only IEnergyContainerItem stacks are drained, so a Crystal in slot 0 is left
                // alone here. The amount actually taken from the item, at most maxReceive per
                // cycle, is passed to receiveEnergy.
                if (!stack.func_190926_b() && getEnergyStored() < getMaxEnergyStored() &&
                        stack.func_77973_b() instanceof IEnergyContainerItem) {
                    receiveEnergy(((IEnergyContainerItem) stack.func_77973_b()).
                                    extractEnergy(stack, maxReceive, false),
                            false);
                }
            }
    }
    public NBTTagCompound func_189517_E_() {
        // The update tag is the full save tag, so clients receive exactly what is written to disk.
        return this.func_189515_b(new NBTTagCompound());
    }

    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the block position, type 0 and the full tag from func_189517_E_.
        return new SPacketUpdateTileEntity(this.func_174877_v(), 0, func_189517_E_());
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // Get the NBT Compound Here
        this.func_145839_a(pkt.func_148857_g());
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
    public int func_70302_i_() {
        return 6;
    }

    @Override
    public boolean func_191420_l() {
        // Each slot is compared by identity with ItemStack.field_190927_a, so only slots holding
        // that exact instance count as empty.
        boolean result = true;
        for(int i = 0;i < inventory.length;i++)
        {
            if(inventory[i] != ItemStack.field_190927_a)
            {
                result = false;
                break;
            }
        }
        return  result;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // An out-of-range index returns the empty stack instead of throwing.
        if (index >= 0 && index < this.func_70302_i_())
            return inventory[index];
        else
            return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // If count covers the whole stack, the stack itself is returned and the slot is emptied.
        // Otherwise count items are split off, so a stack of 10 with count 3 returns 3 and leaves
        // 7.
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

                // Setting the slot again, even with the same stack, goes through func_70299_a, so
                // updateValueModules recounts modules from the smaller stack.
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
        // Returns a copy and empties the slot, then recounts modules, since the removed stack may
        // have been a module.
        ItemStack result = inventory[index].func_77946_l();
        inventory[index] = ItemStack.field_190927_a;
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
            // For example, an 80-item stack is cut to 64 in place before it is stored.
            if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
            {
                stack.func_190920_e(this.func_70297_j_());
            }

            // A zero-size stack is swapped for the shared empty instance so the identity checks in
            // func_191420_l and updateValueModules treat it as empty.
            if (stack.func_190916_E() == 0)
            {
                stack = ItemStack.field_190927_a;
            }
            inventory[index] = stack;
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
        // The distance limit is measured to the block's centre, which is the position offset by
        // 0.5 on each axis.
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
     *
     * @param index the slot
     * @param stack the stack to be put in the slot
     * @return whether the item is valid to be put in the slot
     */
    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
         // Slot 0 accepts energy container items or crystals, and every other slot accepts
         // modules.
         if(index == 0)
            return stack.func_77973_b() instanceof IEnergyContainerItem
                    || stack.func_77973_b() instanceof Crystal;
        else
        {
            // The cast to Module relies on each accepted item being a Module. Modules marked
            // multiply may be stacked freely; any other module is rejected if slots 1–5 already
            // hold the same item.
            if(isAccepted(stack.func_77973_b()))
            {
                if(((Module)stack.func_77973_b()).isMultiply())
                    return true;
                else {
                    boolean result = true;
                    for (int i = 1; i < inventory.length; i++) {
                        if (inventory[i].func_77973_b().equals(stack.func_77973_b())) {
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
        for(int i = 0;i < inventory.length;i++)
            inventory[i] = ItemStack.field_190927_a;
        // After the slots are wiped, module limits drop back to their base values.
        updateValueModules();
        func_70296_d();
    }

    /**
     * Get the name of the inventory
     */
    @Override
    public String func_70005_c_() {
        // Without a custom name, the fixed translation key is returned.
        return this.func_145818_k_() ? customName : "container.tile_entity_HVG";
    }

    /**
     * Check if the inventory has a custom name.
     */
    @Override
    public boolean func_145818_k_() {
        // An empty string counts as no custom name.
        return customName != null && !customName.equals("");
    }


    public NBTTagCompound func_189515_b(NBTTagCompound nbt)
    {
        super.func_189515_b(nbt);
        nbt = writeToNBTEnergy(nbt);
        nbt = writeToNBTFieldStats(nbt);
        // When nbt has no "meemCategory" yet, the fetched compound is a new one that is not
        // attached, which is why it is put back at the end.
        NBTTagCompound category =  nbt.func_74775_l("meemCategory");
        category.func_74757_a("fieldActive", active);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < this.func_70302_i_(); ++i)
        {
            // Only non-empty slots are written, each tagged with its slot index as a byte.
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
        readFromNBTEnergy(nbt);
        readFromNBTFieldStats(nbt);
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        active = category.func_74767_n("fieldActive");
        NBTTagList list = category.func_150295_c("Items", 10);
        // Every slot is cleared first, so a slot missing from the saved list ends up empty instead
        // of keeping an old stack. Module-derived limits are not recomputed here.
        for (int i = 0; i < inventory.length; i++) inventory[i] = ItemStack.field_190927_a;
        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            NBTTagCompound stackTag = list.func_150305_b(i);
            // The & 255 turns the signed byte back into 0–255; the value is used directly as the
            // array index.
            int slot = stackTag.func_74771_c("Slot") & 255;
            this.inventory[slot] = new ItemStack(stackTag);
        }
        // Tag type 8 is the NBT string type, so a CustomName stored as another type is ignored.
        if (nbt.func_150297_b("CustomName", 8))
        {
            this.setCustomName(nbt.func_74779_i("CustomName"));
        }
    }

    @Override
    public void updateValueModules() {
        // Stack sizes are summed per module type over slots 1–5, and each total scales one limit.
        // For example, 2 voltage modules give maxVoltage 450, 1 radius module gives 15, 3 capacity
        // modules give 400000, and 1 conduction module gives maxReceive 400. Any security module
        // sets enableEvents to false.
        int cVoltage = 0;
        int cRadius = 0;
        int cLossReduction = 0;
        int cSecurity = 0;
        int cCap = 0;
        int cCond = 0;
        for(int i = 1;i < inventory.length;i++)
        {
            if(inventory[i] != ItemStack.field_190927_a)
            {
                if(inventory[i].func_77973_b() instanceof ItemVoltageModule)
                    cVoltage += inventory[i].func_190916_E();
                else
                if(inventory[i].func_77973_b() instanceof ItemRadiusModule)
                    cRadius += inventory[i].func_190916_E();
                else
                if(inventory[i].func_77973_b() instanceof ItemLossReductionModule)
                    cLossReduction += inventory[i].func_190916_E();
                else
                if(inventory[i].func_77973_b() instanceof ItemSecurityModule)
                    cSecurity += inventory[i].func_190916_E();
                else
                if(inventory[i].func_77973_b() instanceof ItemCapacityModule)
                    cCap += inventory[i].func_190916_E();
                else
                if(inventory[i].func_77973_b() instanceof ItemConductionModule)
                    cCond += inventory[i].func_190916_E();
            }
        }
        maxVoltage = 150 + 150 * cVoltage;
        maxRadius = 10 + 5 * cRadius;
        lossReduce = cLossReduction;
        enableEvents = cSecurity == 0;
        capacity = 100000 + 100000 * cCap;
        maxReceive = 100 + 300 * cCond;
        // Energy, voltage and radius are clamped to the new limits, then the linked blocks are
        // applied again. A NullPointerException from these steps is caught and only printed, so
        // this method does not pass it on.
        try {
            if(energy > capacity)
                energy = capacity;
            if(voltage > maxVoltage)
                setVoltage(maxVoltage);
            if(radius > maxRadius)
                setRadius(maxRadius);
            applyLinkedBlocks();
        }
        catch (NullPointerException e)
        {
            System.out.println("Try to save, when world did not loaded");
        }
    }

    @Override
    public Item[] getAcceptedModules() {
        return new Item[]{ModItems.voltageModule,
                        ModItems.radiusModule,
                        ModItems.lossReduceModule,
                        ModItems.securityModule,
                        ModItems.capacityModule,
                        ModItems.conductionModule};
    }
}
