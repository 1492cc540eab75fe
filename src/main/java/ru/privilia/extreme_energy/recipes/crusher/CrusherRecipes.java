package ru.privilia.extreme_energy.recipes.crusher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;

/**
 * Crusher recipes (TileEntityHPC): one input item gives an output stack for an energy cost. The
 * table is filled when the class is first used, so ModBlocks and ModItems must be set up by then.
 */
public class CrusherRecipes {

    private static final Map<Item, ItemStack> outputs = new HashMap<>();
    private static final Map<Item, Integer> energies = new HashMap<>();

    static {
        add(Item.func_150898_a(ModBlocks.copperOre), new ItemStack(ModItems.copperBlank, 2), 400);
        add(Item.func_150898_a(ModBlocks.uraniumOre), new ItemStack(ModItems.uranium, 2), 800);
        add(Item.func_150898_a(Blocks.field_150366_p), new ItemStack(ModItems.ironBlank, 2), 400);
        add(Item.func_150898_a(ModBlocks.heavyMetal), new ItemStack(ModItems.heavyBlank, 2), 1200);
    }

    private static void add(Item input, ItemStack output, int energy) {
        outputs.put(input, output);
        energies.put(input, energy);
    }

    /** A copy of the output, or ItemStack.EMPTY when the item has no recipe. */
    public static ItemStack getOut(Item input) {
        ItemStack output = outputs.get(input);
        return output == null ? ItemStack.field_190927_a : output.func_77946_l();
    }

    /** The energy cost, or 0 when the item has no recipe. */
    public static int getEnergy(Item input) {
        Integer energy = energies.get(input);
        return energy == null ? 0 : energy;
    }
}
