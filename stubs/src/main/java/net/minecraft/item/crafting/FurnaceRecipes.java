// Stand-in for net.minecraft.item.crafting.FurnaceRecipes (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes SMELTING_BASE = new FurnaceRecipes();

    // Keyed by input item (any damage), as vanilla's wildcard entries.
    private final Map<Item, ItemStack> smeltingList = new LinkedHashMap<Item, ItemStack>();

    public static FurnaceRecipes func_77602_a() {
        return SMELTING_BASE;
    }

    private FurnaceRecipes() {
        func_151396_a(Item.func_150898_a(Blocks.field_150366_p), new ItemStack(Items.field_151042_j), 0.7F);
        func_151396_a(Item.func_150898_a(Blocks.field_150352_o), new ItemStack(Items.field_151043_k), 1.0F);
        func_151396_a(Item.func_150898_a(Blocks.field_150347_e), new ItemStack(Blocks.field_150348_b), 0.1F);
        func_151396_a(Item.func_150898_a(Blocks.field_150354_m), new ItemStack(Blocks.field_150359_w), 0.1F);
    }

    public void func_151396_a(Item input, ItemStack stack, float experience) {
        smeltingList.put(input, stack);
    }

    // The stored result itself (callers copy it), field_190927_a when none.
    public ItemStack func_151395_a(ItemStack stack) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack result = smeltingList.get(stack.func_77973_b());
        return result == null ? ItemStack.field_190927_a : result;
    }
}
