/*
 * Keeps up to four ModuleFunctional items and, on the server while active, calls applyModule on
 * each slotted module. Switching from active to inactive calls removeModule on each instead. Both
 * calls get a new FuncArgs built from this world and this block's position, so a module acts on
 * the place where the FC stands. The slots and the active flag are saved inside a "meemCategory"
 * compound, and the custom name is saved at the top level. The same NBT goes to clients through
 * the update tag and packet.
 */
package ru.privilia.extreme_energy.tile_entities;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

import ru.privilia.extreme_energy.modules.FuncArgs;
import ru.privilia.extreme_energy.modules.ModuleFunctional;

/**
 * Functional core: four slots for ModuleFunctional items. While active it applies each module
 * every 20 ticks; switching it off makes each module remove itself. BlockFC switches it off with
 * redstone, so it starts active.
 */
public class TileEntityFC extends TileEntity implements IInventory, ITickable {
    /**
     * Empty slots hold ItemStack.EMPTY, never null, so the loops can call getItem and isEmpty
     * without a null check; each write path below puts EMPTY back when a stack runs out.
     */
    private ItemStack[] inventory = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
    private String customName;
    /**
     * The flag is saved and synced, so a block switched off stays off after a reload.
     */
    private boolean active = true;

    @Override
    public void func_73660_a() {
        // Only the server runs modules, and only when world time is a multiple of 20, so every FC
        // applies its modules on the same ticks.
        if (!field_145850_b.field_72995_K && active && field_145850_b.func_82737_E() % 20 == 0) {
            for (ItemStack stack : inventory) {
                // An empty slot's item is air, which fails the instanceof check, so empty slots
                // are skipped without a separate test.
                if (stack.func_77973_b() instanceof ModuleFunctional)
                    ((ModuleFunctional) stack.func_77973_b()).applyModule(getFuncArgs());
            }
        }
    }

    /** Going from active to inactive makes every module remove itself. */
    public void setActive(boolean active) {
        // Only the change from active to inactive triggers removal. Calling setActive(false) twice
        // removes the modules once, and switching back on calls nothing here, because the next
        // 20-tick update applies the modules again.
        if (this.active && !active) {
            for (ItemStack stack : inventory) {
                if (stack.func_77973_b() instanceof ModuleFunctional)
                    ((ModuleFunctional) stack.func_77973_b()).removeModule(getFuncArgs());
            }
        }
        // The flag is stored after the loop, so the loop still sees the old state; markDirty then
        // saves the new one.
        this.active = active;
        func_70296_d();
    }

    public FuncArgs getFuncArgs() {
        // Each module call gets its own FuncArgs for this world and position.
        return new FuncArgs(field_145850_b, func_174877_v());
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public int func_70302_i_() {
        return inventory.length;
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : inventory) {
            if (!stack.func_190926_b())
                return false;
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Indexes outside 0..3 read as EMPTY instead of throwing, which also guards the methods
        // that call this first.
        return index >= 0 && index < inventory.length ? inventory[index] : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (func_70301_a(index).func_190926_b())
            return ItemStack.field_190927_a;
        // splitStack takes up to count items out of the slot's own stack and returns them as a new
        // stack.
        ItemStack result = inventory[index].func_77979_a(count);
        // A split that leaves nothing is replaced by EMPTY, so a slot never keeps a zero-count
        // stack.
        if (inventory[index].func_190926_b())
            inventory[index] = ItemStack.field_190927_a;
        func_70296_d();
        return result;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // The old stack is returned and the slot is cleared; markDirty runs for any index.
        ItemStack result = func_70301_a(index);
        if (index >= 0 && index < inventory.length)
            inventory[index] = ItemStack.field_190927_a;
        func_70296_d();
        return result;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 0 || index >= inventory.length)
            return;
        // Oversized stacks are cut on the passed object itself; for example, a stack of 70 is
        // stored as 64.
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_())
            stack.func_190920_e(func_70297_j_());
        inventory[index] = stack.func_190926_b() ? ItemStack.field_190927_a : stack;
        func_70296_d();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // The player must still be facing this exact tile at its position and be within a squared
        // distance of 64, which is 8 blocks.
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
        // Every slot index accepts only ModuleFunctional items.
        return stack.func_77973_b() instanceof ModuleFunctional;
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
        for (int i = 0; i < inventory.length; i++)
            inventory[i] = ItemStack.field_190927_a;
        func_70296_d();
    }

    @Override
    public String func_70005_c_() {
        return func_145818_k_() ? customName : "container.tile_entity_FC";
    }

    @Override
    public boolean func_145818_k_() {
        // Null and the empty string both count as having no custom name.
        return customName != null && !customName.equals("");
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // The update tag is the full save NBT, so a client receives the slots and the active flag
        // when the chunk loads.
        return func_189515_b(new NBTTagCompound());
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the same NBT, and onDataPacket loads it with the normal reader.
        return new SPacketUpdateTileEntity(func_174877_v(), 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        func_145839_a(pkt.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // getCompoundTag returns the stored meemCategory compound, or a new empty one, and the
        // compound is put back afterwards.
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        category.func_74757_a("active", active);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < inventory.length; i++) {
            // Only filled slots are written, each with its index as a byte, so gaps between slots
            // survive the round trip.
            if (!inventory[i].func_190926_b()) {
                NBTTagCompound stackTag = new NBTTagCompound();
                stackTag.func_74774_a("Slot", (byte) i);
                inventory[i].func_77955_b(stackTag);
                list.func_74742_a(stackTag);
            }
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
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        // A tag without this key reads as false, so saved data that lacks the flag loads inactive,
        // even though a new tile starts active.
        active = category.func_74767_n("active");
        // Type 10 requests a list of compounds; a list that is missing or has the wrong type comes
        // back empty.
        NBTTagList list = category.func_150295_c("Items", 10);
        // All slots are cleared first, so slots missing from the list end up EMPTY instead of
        // keeping stacks from a previous sync.
        for (int i = 0; i < inventory.length; i++) inventory[i] = ItemStack.field_190927_a;
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound stackTag = list.func_150305_b(i);
            // The & 255 reads the byte as 0–255, and indexes 4 and above are ignored.
            int slot = stackTag.func_74771_c("Slot") & 255;
            if (slot < inventory.length)
                inventory[slot] = new ItemStack(stackTag);
        }
        // Type 8 is a string tag; without it the current name is kept.
        if (nbt.func_150297_b("CustomName", 8))
            customName = nbt.func_74779_i("CustomName");
    }
}
