// Stand-in for net.minecraft.inventory.InventoryHelper (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.inventory;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Drops inventories as item entities, as vanilla does. */
public class InventoryHelper {
    private static final Random RANDOM = new Random();

    /** Every non-empty slot is spawned at pos (the slot's stack ends with count 0). */
    public static void func_180175_a(World worldIn, BlockPos pos, IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (!stack.func_190926_b())
                func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack);
        }
    }

    /** Splits the stack into item entities of 10 to 30 items until it is empty. */
    public static void func_180173_a(World worldIn, double x, double y, double z, ItemStack stack) {
        float offsetX = RANDOM.nextFloat() * 0.8F + 0.1F;
        float offsetY = RANDOM.nextFloat() * 0.8F + 0.1F;
        float offsetZ = RANDOM.nextFloat() * 0.8F + 0.1F;
        while (!stack.func_190926_b()) {
            worldIn.func_72838_d(new EntityItem(worldIn, x + offsetX, y + offsetY, z + offsetZ, stack.func_77979_a(RANDOM.nextInt(21) + 10)));
        }
    }
}
