/*
 * Keeps an inventory's contents on an ItemStack passed in, with subclasses supplying save(),
 * load() and the per-slot rule func_94041_b. The constructor fills every slot with field_190927_a,
 * then calls save() when func_77942_o() on that stack is false and load() otherwise. Writes
 * through func_70299_a, func_70298_a and func_70304_b end in func_70296_d, which calls save() and
 * then updateValueModules(). The module array given to the constructor is what getAcceptedModules
 * returns and isAccepted scans.
 */
package ru.privilia.extreme_energy.tile_entities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

import ru.privilia.extreme_energy.other.IModuleProvider;

public abstract class BasicInventory implements IInventory, IModuleProvider {
    private int size;
    private Item[] modules;
    public ItemStack itemStack;

    protected ItemStack[] slots;

    /**
     * Slots are filled before save() or load() runs, so load() can overwrite entries by index and
     * save() sees a full array. Because save() and load() are called from this constructor, they
     * run before any subclass field initializers.
     */
    public BasicInventory(ItemStack itemStack, int size, Item[] modules) {
        this.size = size;
        this.modules = modules;
        slots = new ItemStack[size];
        for (int i = 0; i < size; i++) {
            slots[i] = ItemStack.field_190927_a;
        }
        this.itemStack = itemStack;

        if (!itemStack.func_77942_o()) {
            save();
        } else {
            load();
        }
    }

    public int func_70302_i_() {
        return size;
    }

    public boolean func_191420_l() {
        boolean result = true;
        for (int i = 0; i < size; i++) {
            // Compares by identity with field_190927_a, so only slots holding that exact instance
            // count as empty.
            if (slots[i] != ItemStack.field_190927_a) {
                result = false;
                break;
            }
        }
        return result;
    }

    public ItemStack func_70301_a(int index) {
        if (index >= 0 && index < func_70302_i_()) {
            return slots[index];
        }
        return ItemStack.field_190927_a;
    }

    /**
     * When the slot's count is at most count, the whole stack object is returned and the slot is
     * set to field_190927_a. Otherwise func_77979_a(count) is taken from the slot's stack, and the
     * slot is emptied if its count reaches zero or else rewritten with the same stack. Example: a
     * slot of 10 with count 3 takes the second path, and count 10 or 12 takes the first.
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
        // Out-of-range indices return field_190927_a and change nothing; otherwise the result
        // comes from func_77946_l() before the slot is cleared.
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

    /**
     * Each slot write passes through here, so save() runs after every change, followed by
     * updateValueModules(), which is empty here and may be overridden.
     */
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

    public abstract boolean func_94041_b(int index, ItemStack stack);

    public int func_174887_a_(int id) {
        return 0;
    }

    public void func_174885_b(int id, int value) {

    }

    public int func_174890_g() {
        return 0;
    }

    public void func_174888_l() {
        // Resets slots without calling func_70296_d, so save() is not run here.
        for (int i = 0; i < size; i++) {
            slots[i] = ItemStack.field_190927_a;
        }
    }

    public String func_70005_c_() {
        return itemStack.func_82833_r();
    }

    public boolean func_145818_k_() {
        return itemStack.func_82837_s();
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentString(itemStack.func_82833_r());
    }

    public abstract void save();

    public abstract void load();

    public void updateValueModules() {

    }

    public boolean isAccepted(Item item) {
        // Linear scan with equals over getAcceptedModules(); an empty array gives false.
        Item[] items = getAcceptedModules();
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(item)) {
                return true;
            }
        }
        return false;
    }

    public Item[] getAcceptedModules() {
        return modules;
    }
}
