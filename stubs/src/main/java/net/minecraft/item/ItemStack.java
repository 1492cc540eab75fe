// Stand-in for net.minecraft.item.ItemStack (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {
    // The one shared empty stack; a stack cut to count 0 is empty too but is not this instance.
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block blockIn) {
        this(Item.func_150898_a(blockIn), 1);
    }

    public ItemStack(Item itemIn) {
        this(itemIn, 1);
    }

    public ItemStack(Item itemIn, int amount) {
        this(itemIn, amount, 0);
    }

    private ItemStack(Item itemIn, int amount, int meta) {
        this.item = itemIn;
        this.stackSize = amount;
        this.itemDamage = Math.max(0, meta);
    }

    // Reads "id" (registry name), "Count", "Damage" and "tag" (kept as the same compound, as vanilla does).
    public ItemStack(NBTTagCompound compound) {
        Item air = Items.field_190931_a; // vanilla items registered before the look-up
        Item found = compound.func_150297_b("id", 8) ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("id"))) : air;
        this.item = found == null ? air : found;
        this.stackSize = compound.func_74771_c("Count");
        this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
        if (compound.func_150297_b("tag", 10)) {
            this.stackTagCompound = compound.func_74775_l("tag");
        }
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation name = item == null ? null : item.getRegistryName();
        nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        nbt.func_74774_a("Count", (byte) stackSize);
        nbt.func_74777_a("Damage", (short) itemDamage);
        if (stackTagCompound != null) {
            nbt.func_74782_a("tag", stackTagCompound);
        }
        return nbt;
    }

    public boolean func_190926_b() {
        if (this == field_190927_a) return true;
        if (item == null || item == Items.field_190931_a) return true;
        return stackSize <= 0;
    }

    // Items.AIR for any empty stack, never null.
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : stackSize;
    }

    public void func_190920_e(int size) {
        this.stackSize = size;
    }

    public void func_190917_f(int quantity) {
        func_190920_e(stackSize + quantity);
    }

    public void func_190918_g(int quantity) {
        func_190917_f(-quantity);
    }

    // Takes min(amount, count) into a copy and shrinks this stack.
    public ItemStack func_77979_a(int amount) {
        int count = Math.min(amount, stackSize);
        ItemStack split = func_77946_l();
        split.func_190920_e(count);
        func_190918_g(count);
        return split;
    }

    // As 1.12: a copy of an empty stack is a new empty stack, not field_190927_a.
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
        return copy;
    }

    public int func_77952_i() {
        return itemDamage;
    }

    public void func_77964_b(int meta) {
        this.itemDamage = Math.max(0, meta);
    }

    public int func_77976_d() {
        return func_77973_b().func_77639_j();
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && this.item == other.item && this.itemDamage == other.itemDamage;
    }

    public boolean func_77942_o() {
        return !func_190926_b() && stackTagCompound != null;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(@Nullable NBTTagCompound nbt) {
        this.stackTagCompound = nbt;
    }

    public boolean func_82837_s() {
        return stackTagCompound != null && stackTagCompound.func_74775_l("display").func_150297_b("Name", 8);
    }

    // display.Name when set, otherwise the translated "<unlocalized name>.name".
    public String func_82833_r() {
        if (func_82837_s()) return stackTagCompound.func_74775_l("display").func_74779_i("Name");
        return I18n.func_135052_a(func_77973_b().func_77667_c(this) + ".name").trim();
    }

    @Override
    public String toString() {
        return stackSize + "x" + func_77973_b().func_77658_a() + "@" + itemDamage;
    }
}
