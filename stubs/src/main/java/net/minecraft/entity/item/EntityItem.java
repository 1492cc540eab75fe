// Stand-in for net.minecraft.entity.item.EntityItem (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;

    public EntityItem(World worldIn) {
        super(worldIn);
    }

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
        super(worldIn);
        this.func_70634_a(x, y, z);
        this.func_92058_a(stack);
    }

    @Override
    protected void func_70088_a() {
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_92058_a(ItemStack stack) {
        this.item = stack;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        // Only the item is saved here; vanilla also saves age, health and pickup delay.
        if (!item.func_190926_b()) compound.func_74782_a("Item", item.func_77955_b(new NBTTagCompound()));
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.func_92058_a(new ItemStack(compound.func_74775_l("Item")));
        if (item.func_190926_b()) this.func_70106_y();
    }
}
