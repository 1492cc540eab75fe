/*
 * Holds a one-slot module inventory stored inside a sword's ItemStack tag. The constructor reads
 * the tag through ModUtils.getNotNullTag and calls load() when it has an "Items" entry, and save()
 * otherwise. Later writes through func_70299_a, func_70298_a or func_70304_b call func_70296_d,
 * which writes the slot back into the sword's "Items" list. Writing happens only when
 * world.field_72995_K is false, while loading has no such check. Whether an item fits the slot is
 * decided by isAccepted against a fixed list of nine module items.
 */
package ru.privilia.extreme_energy.tile_entities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.other.IModuleProvider;

public class InventorySword implements IInventory, IModuleProvider {
    public ItemStack sword;
    private ItemStack[] slots;
    private World world;

    /**
     * world is kept only for the field_72995_K check in save(), and sword is held by reference so
     * save() writes through that stack's func_77978_p().
     */
    public InventorySword(World world, ItemStack sword) {
        this.world = world;
        slots = new ItemStack[1];
        slots[0] = ItemStack.field_190927_a;
        this.sword = sword;

        // The branch depends only on whether "Items" exists; save() and load() then call
        // func_77978_p() directly rather than getNotNullTag.
        if (!ModUtils.getNotNullTag(sword).func_74764_b("Items")) {
            save();
        } else {
            load();
        }
    }

    @Override
    public int func_70302_i_() {
        return 1;
    }

    @Override
    public boolean func_191420_l() {
        return slots[0].func_190926_b();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Any index other than 0 yields field_190927_a, so the single-element array is never read
        // out of bounds.
        return index == 0 ? slots[0] : ItemStack.field_190927_a;
    }

    /**
     * A request of at least the slot's count removes the whole stack, and a smaller one splits
     * count items off with func_77979_a. Example: with 5 items and count 2, 3 stay in the slot and
     * the split part is returned.
     */
    public ItemStack func_70298_a(int index, int count) {
        if (!this.func_70301_a(index).func_190926_b()) {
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

    public ItemStack func_70304_b(int index) {
        if (index < 0 || index > this.func_70302_i_() - 1)	return ItemStack.field_190927_a;
        ItemStack result = slots[index].func_77946_l();
        slots[index] = ItemStack.field_190927_a;
        this.func_70296_d();
        return result;
    }

    public void func_70299_a(int index, ItemStack stack) {
        if (index < 0 || index > this.func_70302_i_() - 1)	return;
        slots[index] = stack;
        this.func_70296_d();
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
        save();
        updateValueModules();
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_174889_b(EntityPlayer player) {

    }

    public void func_174886_c(EntityPlayer player) {

    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // The index is ignored because there is one slot; the decision rests on isAccepted for the
        // stack's item.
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
        // Clears without func_70296_d, so the sword's tag keeps the old item until the next
        // save().
        slots[0] = ItemStack.field_190927_a;
    }

    @Override
    public String func_70005_c_() {
        return sword.func_82833_r();
    }

    @Override
    public boolean func_145818_k_() {
        return sword.func_82837_s();
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentString(sword.func_82833_r());
    }

    public void save() {
        // Runs only where world.field_72995_K is false; otherwise the tag is left unchanged.
        if (!world.field_72995_K) {
            NBTTagList list = new NBTTagList();

            // Empty slots are skipped, so an empty inventory writes an empty list. Each entry
            // records its slot index as a byte under "Slot" before func_77955_b adds the stack
            // data.
            for(int i = 0; i < func_70302_i_(); ++i) {
                if (!func_70301_a(i).func_190926_b()) {
                    NBTTagCompound stackTag = new NBTTagCompound();
                    stackTag.func_74774_a("Slot", (byte)i);
                    stackTag = func_70301_a(i).func_77955_b(stackTag);
                    list.func_74742_a(stackTag);
                }
            }

            sword.func_77978_p().func_74782_a("Items", list);
        }
    }

    public void load() {
        // Entries are placed by their position in the list, not by the "Slot" byte that save()
        // wrote.
        NBTTagList list = sword.func_77978_p().func_150295_c("Items", 10);

        for(int i = 0; i < list.func_74745_c(); ++i) {
            slots[i] = new ItemStack(list.func_150305_b(i));
        }
    }

    @Override
    public void updateValueModules() {
    }

    @Override
    public boolean isAccepted(Item item) {
        Item[] items = getAcceptedModules();
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Item[] getAcceptedModules() {
        // A new array of the nine module items is built on every call, so each isAccepted call
        // allocates one.
        return new Item[] {ModItems.aggressiveModule, ModItems.lifeModule, ModItems.strangeModule, ModItems.electricalModule, ModItems.teleportModule, ModItems.lavaModule, ModItems.windModule, ModItems.shieldModule, ModItems.lightningModule};
    }
}
