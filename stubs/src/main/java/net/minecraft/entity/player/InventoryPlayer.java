// Stand-in for net.minecraft.entity.player.InventoryPlayer (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

// 36 main slots (0-8 the hotbar); the off hand is kept beside them.
public class InventoryPlayer implements IInventory {
    private final ItemStack[] mainInventory = new ItemStack[36];
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer playerIn) {
        this.field_70458_d = playerIn;
        Arrays.fill(mainInventory, ItemStack.field_190927_a);
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? mainInventory[field_70461_c] : ItemStack.field_190927_a;
    }

    // Fills stacks of the same item first, then empty slots; the given stack shrinks by what was stored.
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        // Vanilla first tops up the held hotbar slot and the off hand; this stub searches only the
        // 36 main slots, in index order.
        if (stack.func_77976_d() > 1) {
            for (int i = 0; i < mainInventory.length && !stack.func_190926_b(); i++) {
                ItemStack s = mainInventory[i];
                if (!s.func_190926_b() && s.func_77969_a(stack) && tagsEqual(s, stack)) {
                    int n = Math.min(Math.min(s.func_77976_d(), func_70297_j_()) - s.func_190916_E(), stack.func_190916_E());
                    if (n > 0) {
                        s.func_190917_f(n);
                        stack.func_190918_g(n);
                    }
                }
            }
        }
        for (int i = 0; i < mainInventory.length && !stack.func_190926_b(); i++) {
            if (mainInventory[i].func_190926_b()) {
                mainInventory[i] = stack.func_77979_a(Math.min(stack.func_77976_d(), func_70297_j_()));
            }
        }
        if (stack.func_190916_E() == before && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    private static boolean tagsEqual(ItemStack a, ItemStack b) {
        NBTTagCompound ta = a.func_77978_p();
        NBTTagCompound tb = b.func_77978_p();
        return ta == null ? tb == null : ta.equals(tb);
    }

    @Override
    public int func_70302_i_() {
        // This stub reports 36 slots; vanilla counts 41, because armour and the off hand are slots
        // too.
        return mainInventory.length;
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack s : mainInventory) {
            if (!s.func_190926_b()) return false;
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < mainInventory.length ? mainInventory[index] : ItemStack.field_190927_a;
    }

    // As vanilla: the slot keeps what is left (possibly a count-0 stack).
    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (index >= 0 && index < mainInventory.length && !mainInventory[index].func_190926_b() && count > 0) {
            return mainInventory[index].func_77979_a(count);
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        if (index >= 0 && index < mainInventory.length && !mainInventory[index].func_190926_b()) {
            ItemStack s = mainInventory[index];
            mainInventory[index] = ItemStack.field_190927_a;
            return s;
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < mainInventory.length) mainInventory[index] = stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Empty in this stub; vanilla increments a change counter on each call.
     */
    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        if (field_70458_d.field_70128_L) return false;
        double dx = player.field_70165_t - field_70458_d.field_70165_t;
        double dy = player.field_70163_u - field_70458_d.field_70163_u;
        double dz = player.field_70161_v - field_70458_d.field_70161_v;
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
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
        Arrays.fill(mainInventory, ItemStack.field_190927_a);
    }

    @Override
    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }
}
