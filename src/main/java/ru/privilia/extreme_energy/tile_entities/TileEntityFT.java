/*
 * Configures FieldCreatorStandart with fixed values in the constructor and adds a one-slot
 * inventory. On the server, every 5 ticks and after the parent's own update, the RF item in that
 * slot is drained into the energy buffer. Saving first calls the parent's energy and field-stat
 * writers, then adds the active flag and the slot inside meemCategory and the custom name at the
 * top level. Loading reads them back in the same order, and the same NBT goes to clients through
 * the update tag and packet.
 */
package ru.privilia.extreme_energy.tile_entities;

import cofh.redstoneflux.api.IEnergyContainerItem;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;

import ru.privilia.extreme_energy.energy.FieldCreatorStandart;

/**
 * Small field transmitter: a field creator with fixed voltage 100 and radius 5 and no modules.
 * Its one slot takes an energy item, drained into the buffer every 5 ticks.
 */
public class TileEntityFT extends FieldCreatorStandart implements IInventory {

    private ItemStack[] inventory = {ItemStack.field_190927_a};
    private String customName;

    public TileEntityFT() {
        capacity = 100000;
        // maxReceive is also the amount requested from the slotted item on each drain, so at most
        // 1000 RF is taken every 5 ticks.
        maxReceive = 1000;
        // Voltage is set equal to maxVoltage and radius equal to maxRadius, and nothing in this
        // class changes them later.
        maxVoltage = 100;
        voltage = 100;
        maxRadius = 5;
        radius = 5;
        frequency = 0;
        // BlockFT never ends block events, so the transmitter makes none.
        enableEvents = false;
        links = new ArrayList<>();
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();
        ItemStack stack = inventory[0];
        // Every 5 ticks on the server, as in TileEntityHVG, a charged item is drained into a buffer that is not full.
        if (!field_145850_b.field_72995_K && field_145850_b.func_82737_E() % 5 == 0 && getEnergyStored() < getMaxEnergyStored()
                && stack.func_77973_b() instanceof IEnergyContainerItem) {
            // The extraction is real (simulate false) before the buffer is offered the amount, so
            // the item loses all it gave, whatever receiveEnergy accepts. The check that the
            // buffer is below capacity is what keeps the item from being drained when the buffer
            // is already full.
            receiveEnergy(((IEnergyContainerItem) stack.func_77973_b()).extractEnergy(stack, maxReceive, false), false);
        }
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public int func_70302_i_() {
        return 1;
    }

    @Override
    public boolean func_191420_l() {
        return inventory[0].func_190926_b();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Only index 0 exists; any other index reads as EMPTY.
        return index == 0 ? inventory[0] : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (func_70301_a(index).func_190926_b())
            return ItemStack.field_190927_a;
        // The split takes up to count items from the slot's stack, and a slot left empty is reset
        // to EMPTY.
        ItemStack result = inventory[0].func_77979_a(count);
        if (inventory[0].func_190926_b())
            inventory[0] = ItemStack.field_190927_a;
        func_70296_d();
        return result;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack result = func_70301_a(index);
        if (index == 0)
            inventory[0] = ItemStack.field_190927_a;
        func_70296_d();
        return result;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index != 0)
            return;
        // Stacks above 64 are cut to 64 on the passed stack itself.
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_())
            stack.func_190920_e(func_70297_j_());
        inventory[0] = stack.func_190926_b() ? ItemStack.field_190927_a : stack;
        func_70296_d();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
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
        // Only RF container items are accepted, and only in slot 0.
        return index == 0 && stack.func_77973_b() instanceof IEnergyContainerItem;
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
        inventory[0] = ItemStack.field_190927_a;
        func_70296_d();
    }

    @Override
    public String func_70005_c_() {
        return func_145818_k_() ? customName : "container.tile_entity_FT";
    }

    @Override
    public boolean func_145818_k_() {
        return customName != null && !customName.equals("");
    }

    @Override
    public NBTTagCompound func_189517_E_() {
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
        // The energy and field-stat writers return the compound that is used from here on.
        nbt = writeToNBTEnergy(nbt);
        nbt = writeToNBTFieldStats(nbt);
        // meemCategory is fetched, or made empty when it is absent, and then stored again, so
        // anything written under it earlier is kept and the slot and flag are added beside it.
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        // active is not declared in this class, so it comes from the parent; it is saved here
        // together with the slot.
        category.func_74757_a("active", active);
        NBTTagList list = new NBTTagList();
        if (!inventory[0].func_190926_b()) {
            NBTTagCompound stackTag = new NBTTagCompound();
            // The Slot byte follows the usual item format, but loading takes the first list entry
            // whatever its Slot value is.
            stackTag.func_74774_a("Slot", (byte) 0);
            inventory[0].func_77955_b(stackTag);
            list.func_74742_a(stackTag);
        }
        category.func_74782_a("Items", list);
        nbt.func_74782_a("meemCategory", category);
        if (func_145818_k_())
            nbt.func_74778_a("CustomName", customName);
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Reads follow the write order: energy first, then field stats, then the meemCategory
        // entries.
        readFromNBTEnergy(nbt);
        readFromNBTFieldStats(nbt);
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        active = category.func_74767_n("active");
        NBTTagList list = category.func_150295_c("Items", 10);
        // An Items list that is empty or missing leaves the slot EMPTY.
        inventory[0] = list.func_74745_c() > 0 ? new ItemStack(list.func_150305_b(0)) : ItemStack.field_190927_a;
        // Type 8 is a string tag; without it the current name stays.
        if (nbt.func_150297_b("CustomName", 8))
            customName = nbt.func_74779_i("CustomName");
    }
}
