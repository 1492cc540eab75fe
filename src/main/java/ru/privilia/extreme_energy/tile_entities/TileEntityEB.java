/*
 * An energy block tile entity with four slots: slot 0 is charged from the block's store, slot 1 is
 * drained into it, and slots 2 and 3 hold capacity and conduction modules that set its limits.
 * Each slot write calls updateValueModules, which recomputes capacity, maxReceive and
 * maxMaxExtract from the module counts, clamps energy, marks the tile and calls func_184138_a with
 * the current block state. State is saved and loaded under a "meemCategory" compound, and the same
 * data is sent in the update packet and read back by onDataPacket. Energy is received from any
 * side except outFacing, which comes from the block's FACING property on the first
 * canConnectEnergy call.
 */
package ru.privilia.extreme_energy.tile_entities;

import cofh.redstoneflux.api.IEnergyContainerItem;
import cofh.redstoneflux.api.IEnergyReceiver;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;

import ru.privilia.extreme_energy.blocks.BlockEB;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.items.modules.ItemCapacityModule;
import ru.privilia.extreme_energy.items.modules.ItemConductionModule;
import ru.privilia.extreme_energy.modules.Module;
import ru.privilia.extreme_energy.other.IModuleProvider;

/**
 * Slots 0 and 1 take only IEnergyContainerItem items. Slots 2 and 3 take items from
 * getAcceptedModules, and a Module whose isMultiply() is false is refused if slots 1 to 3 already
 * hold the same item.
 */
public class TileEntityEB extends EnergySender implements IModuleProvider, IInventory, IEnergyReceiver {
    /** Power state flag, saved with the tile entity. **/
    public boolean active;

    protected ItemStack slots[] = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};

    protected String customName;

    protected EnumFacing outFacing;
    protected int maxMaxExtract;

    /**
     * updateValueModules replaces capacity, maxReceive and maxMaxExtract; with no modules these
     * become 100000, 1000 and 1000. maxExtract is not touched by updateValueModules.
     */
    public TileEntityEB() {
        capacity = 100000;
        maxExtract = 1;
        maxMaxExtract= 100;
        maxReceive = 100;
        active = true;
    }

    /** Sets the energy to a value **/
    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void func_73660_a() {
        super.func_73660_a();

        // Transfers run on the server every 5 world ticks. Each one first simulates the block's
        // side, passes that amount to the item, then commits only what the item actually took or
        // gave. The casts require slots 0 and 1 to hold IEnergyContainerItem items, which
        // func_94041_b demands for those slots.
        if(!field_145850_b.field_72995_K && field_145850_b.func_82737_E() % 5L == 0L) {
            //Sucking and injection
            if(!slots[0].func_190926_b()) {
                // Example: if the simulated extract offers 1000 and the item accepts 400, only 400
                // is then taken from the block.
                this.extractEnergy(((IEnergyContainerItem)slots[0].func_77973_b()).receiveEnergy(slots[0], this.extractEnergy(maxMaxExtract, true), false), false);
            }

            if(!slots[1].func_190926_b()) {
                // The simulated receive, bounded by maxReceive, sets how much the item is asked to
                // give, and only what the item returns is then received.
                this.receiveEnergy(((IEnergyContainerItem)slots[1].func_77973_b()).extractEnergy(slots[1], this.receiveEnergy(maxReceive, true), false), false);
            }
        }
    }

    /** getMaxExtract() & setMaxExtract serve to configure the max power release **/
    public int getMaxExtract() {
        return maxMaxExtract;
    }

    /** Installing a new value **/
    public void setMaxExtract(int maxExtract) {
        // Marks the tile and calls func_184138_a with the block type's default state; the next
        // updateValueModules call resets maxMaxExtract from the conduction count.
        this.maxMaxExtract = maxExtract;
        this.func_70296_d();
        this.field_145850_b.func_184138_a(this.func_174877_v(), this.func_145838_q().func_176223_P(), this.func_145838_q().func_176223_P(), 0);
    }

    /** getExtract() & setExtract serve for set release of energy **/
    public int getExtract() {
        return maxExtract;
    }

    /** Installing a new value **/
    public void setExtract(int extract) {
        // maxExtract is saved to NBT but not recomputed by updateValueModules, so a value set here
        // survives module changes.
        this.maxExtract = extract;
        this.func_70296_d();
        this.field_145850_b.func_184138_a(this.func_174877_v(), this.func_145838_q().func_176223_P(), this.func_145838_q().func_176223_P(), 0);
    }

    @Override
    public int func_70302_i_() {
        return 4;
    }

    @Override
    public boolean func_191420_l() {
        boolean result = true;
        for (int i = 0; i < slots.length; i++) {
            // Compares by identity with field_190927_a, so only that exact instance counts as
            // empty.
            if (slots[i] != ItemStack.field_190927_a) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        if (index>=0 && index<func_70302_i_()) {
            return slots[index];
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (!this.func_70301_a(index).func_190926_b()) {
            // func_70299_a recomputes module values on every write, so splitting a module stack in
            // slot 2 or 3 lowers the limits right away.
            if (this.func_70301_a(index).func_190916_E() <= count) {
                ItemStack itemstack = this.func_70301_a(index);
                this.func_70299_a(index, ItemStack.field_190927_a);
                this.func_70296_d();
                return itemstack;
            } else {
                ItemStack itemstack = this.func_70301_a(index).func_77979_a(count);
                if (this.func_70301_a(index).func_190916_E() <= 0) {
                    this.func_70299_a(index, ItemStack.field_190927_a);
                } else {
                    //Just to show that changes happened
                    this.func_70299_a(index, this.func_70301_a(index));
                }

                this.func_70296_d();
                return itemstack;
            }
        } else {
            return ItemStack.field_190927_a;
        }
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // The index goes straight into the array, so it must be 0 to 3.
        ItemStack result = slots[index].func_77946_l(); //Cloning stack
        slots[index] = ItemStack.field_190927_a;
        this.updateValueModules();

        this.func_70296_d();

        return result;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index>=0 && index<func_70302_i_()) {
            // Counts above func_70297_j_ are cut with func_190920_e before storing; example: a
            // stack of 80 is stored after func_190920_e(64).
            if (!stack.func_190926_b() && stack.func_190916_E()>this.func_70297_j_()) {
                stack.func_190920_e(this.func_70297_j_());
            }
            // A zero-count stack becomes field_190927_a.
            if (stack.func_190916_E()==0) {
                stack = ItemStack.field_190927_a;
            }
            slots[index] = stack;
            this.updateValueModules();

            this.func_70296_d();
        }
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while the world still holds this exact tile at its position and
        // func_174818_b to the block centre (the position offset by 0.5 on each axis) is at most
        // 64.
        return field_145850_b.func_175625_s(func_174877_v())==this && player.func_174818_b(field_174879_c.func_177963_a(0.5D, 0.5D, 0.5D)) <= 64D;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {

    }

    @Override
    public void func_174886_c(EntityPlayer player) {

    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
    	// For slots 2 and 3 an accepted item is cast to Module, so every entry of
    	// getAcceptedModules has to be a Module or the cast fails.
    	if (index == 0 || index == 1) return (stack.func_77973_b() instanceof IEnergyContainerItem);
    	else {
    	if (this.isAccepted(stack.func_77973_b())) {
            if (((Module) stack.func_77973_b()).isMultiply()) return true;
            boolean result = true;
            for (int i = 1; i < slots.length; i++) {
                if (slots[i].func_77973_b().equals(stack.func_77973_b())) {
                    result = false;
                    break;
                }
            }
            return result;
        } else {
            return false;
        }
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
        // All four slots are cleared before one updateValueModules call, which drops capacity back
        // to 100000 and clamps energy to it.
        for (int i = 0; i < slots.length; i++) {
            slots[i] = ItemStack.field_190927_a;
        }

        this.updateValueModules();
        this.func_70296_d();
    }

    @Override
    public String func_70005_c_() {
        // Without a custom name the fixed key "container.tile_entity_EB" is returned;
        // func_145818_k_ treats null and an empty string alike.
        return func_145818_k_() ? customName : "container.tile_entity_EB";
    }

    @Override
    public boolean func_145818_k_() {
        return customName!=null && !customName.equals("");
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public boolean canConnectEnergy(EnumFacing from) {
        // outFacing is read from the block state's FACING on the first call and then cached, and
        // outFaces is set to that one side. Every side is reported as connectable.
        if (outFacing==null) {
            outFacing = field_145850_b.func_180495_p(func_174877_v()).func_177229_b(BlockEB.FACING);
            outFaces = new EnumFacing[]{outFacing};
        }

        return true;
    }

    public void updateValueModules() {
        // Only slots 2 and 3 are counted. Example: 3 capacity modules in slot 2 and 2 conduction
        // modules in slot 3 give capacity 100000 + 300000 = 400000, and maxReceive and
        // maxMaxExtract 1000 + 600 = 1600.
        int cCap  = 0, cCond = 0;
        for (int i = 2; i < slots.length; i++) {
            //Collection of values
            if (slots[i] != ItemStack.field_190927_a) {
                if (slots[i].func_77973_b() instanceof ItemCapacityModule) {
                    cCap += slots[i].func_190916_E();
                }
                else if (slots[i].func_77973_b() instanceof ItemConductionModule){
                    cCond += slots[i].func_190916_E();
                }
            }
        }

        //Update fields
        capacity = 100000 + 100000*cCap;
        maxReceive = 1000 + 300*cCond;
        maxMaxExtract = 1000 + 300*cCond;
        // Energy above the new capacity is dropped; removing all capacity modules from a block
        // holding 250000 leaves 100000.
        if (energy>capacity) {
            energy = capacity;
        }

        this.func_70296_d();
        this.field_145850_b.func_184138_a(func_174877_v(), this.field_145850_b.func_180495_p(func_174877_v()), this.field_145850_b.func_180495_p(func_174877_v()), 0);
    }

    @Override
    public Item[] getAcceptedModules() {
        // isAccepted checks these instances for func_94041_b, while updateValueModules counts
        // stacks by class, ItemCapacityModule and ItemConductionModule.
        return new Item[]{ModItems.capacityModule, ModItems.conductionModule};
    }
    
    @Override
	public int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate) {
		// Requests arriving from outFacing get 0. Until canConnectEnergy has set outFacing, every
		// non-null side is accepted.
		return from==outFacing?0:receiveEnergy(maxReceive, simulate);
	}

    /**
     * Write this tile entity to NBT.
     */
    public NBTTagCompound func_189517_E_()
    {
        return this.func_189515_b(new NBTTagCompound());
    }

    @Nullable
    public SPacketUpdateTileEntity func_189518_D_()
    {
        // The packet carries the full func_189515_b output, slots included, which onDataPacket
        // reads back.
        return new SPacketUpdateTileEntity(this.func_174877_v(), 0, this.func_189517_E_());
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
    {
        // Reuses the NBT reader, so the receiving side's fields and slots are overwritten from the
        // packet.
        this.func_145839_a(pkt.func_148857_g());
    }
    
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // Starts from whatever "meemCategory" compound nbt already holds, adds the fields and slot
        // list, then stores it back under the same key.
        NBTTagCompound category = nbt.func_74775_l("meemCategory");

        //Setting data
        category.func_74757_a("active", active);
        category.func_74768_a("maxExtract", maxExtract);
        category.func_74768_a("maxMaxExtract", maxMaxExtract);

        //Setting slots
        NBTTagList list = new NBTTagList();
        for(int i = 0; i<this.func_70302_i_(); i++) {
            if(!this.func_70301_a(i).func_190926_b()) {
                NBTTagCompound stackTag = new NBTTagCompound();
                // The slot index is saved as a byte so func_145839_a can put the stack back at the
                // same index.
                stackTag.func_74774_a("Slot", (byte)i);
                this.func_70301_a(i).func_77955_b(stackTag);
                list.func_74742_a(stackTag);
            }
        }
        category.func_74782_a("Items", list);

        //Saving
        nbt.func_74782_a("meemCategory", category);

        if (this.func_145818_k_()) {
            nbt.func_74778_a("CustomName", getCustomName());
        }

        return nbt;
    }

    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        NBTTagCompound category = nbt.func_74775_l("meemCategory");

        //Retrieving data
        this.active = category.func_74767_n("active");
        // Loading sets slots without calling updateValueModules, so capacity and maxReceive are
        // not recomputed from the loaded modules here.
        this.maxExtract = category.func_74762_e("maxExtract");
        this.maxMaxExtract = category.func_74762_e("maxMaxExtract");

        //Retrieving slots
        NBTTagList list = category.func_150295_c("Items", 10);
        // Slots missing from the list are emptied.
        for (int i = 0; i < slots.length; i++) slots[i] = ItemStack.field_190927_a;
        for(int i = 0; i<list.func_74745_c(); i++) {
            NBTTagCompound stackTag = list.func_150305_b(i);
            // Masking with 255 reads the byte as 0 to 255, and only 0 to 3 fit the slots array.
            int slot = stackTag.func_74771_c("Slot") & 255;

            this.slots[slot] = new ItemStack(stackTag);
        }

        //Getting custom name
        if (nbt.func_150297_b("CustomName", 8)) {
            // The name is set only when the key is present with the checked type; otherwise the
            // previous customName stays.
            this.setCustomName(nbt.func_74779_i("CustomName"));
        }
    }
}
