// Stand-in for net.minecraft.inventory.Container (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slotIn) {
        // This stub only appends the slot; vanilla also assigns its slot number and a tracked copy
        // of its stack for change detection.
        field_75151_b.add(slotIn);
        return slotIn;
    }

    public abstract boolean func_75145_c(EntityPlayer playerIn);

    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        return ItemStack.field_190927_a;
    }

    public boolean func_75140_a(EntityPlayer playerIn, int id) {
        return false;
    }

    // No listeners in the stand-in: nothing to send.
    public void func_75142_b() {
    }

    // Vanilla merge: fill matching stacks in [startIndex, endIndex), then the first empty valid slot.
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean flag = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;
        if (stack.func_77976_d() > 1) {
            while (!stack.func_190926_b()) {
                if (reverseDirection ? i < startIndex : i >= endIndex) break;
                Slot slot = field_75151_b.get(i);
                ItemStack itemstack = slot.func_75211_c();
                if (!itemstack.func_190926_b() && itemstack.func_77969_a(stack) && tagsEqual(stack, itemstack)) {
                    int total = itemstack.func_190916_E() + stack.func_190916_E();
                    int maxSize = Math.min(slot.func_75219_a(), stack.func_77976_d());
                    if (total <= maxSize) {
                        stack.func_190920_e(0);
                        itemstack.func_190920_e(total);
                        slot.func_75218_e();
                        flag = true;
                    } else if (itemstack.func_190916_E() < maxSize) {
                        stack.func_190918_g(maxSize - itemstack.func_190916_E());
                        itemstack.func_190920_e(maxSize);
                        slot.func_75218_e();
                        flag = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.func_190926_b()) {
            i = reverseDirection ? endIndex - 1 : startIndex;
            while (reverseDirection ? i >= startIndex : i < endIndex) {
                Slot slot = field_75151_b.get(i);
                ItemStack itemstack = slot.func_75211_c();
                if (itemstack.func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
                    slot.func_75218_e();
                    flag = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return flag;
    }

    private static boolean tagsEqual(ItemStack a, ItemStack b) {
        NBTTagCompound ta = a.func_77978_p();
        NBTTagCompound tb = b.func_77978_p();
        return ta == null ? tb == null : ta.equals(tb);
    }
}
