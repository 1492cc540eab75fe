package ru.privilia.extreme_energy.recipes.assembler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.privilia.extreme_energy.init.ModItems;

/**
 * Assembler recipes (TileEntityHPA, TileEntityHAS): two input items, in either order, give an
 * output stack for an energy cost. The table is filled when the class is first used, so ModItems
 * must be set up by then.
 */
public class AssemblerRecipes {

    private static final List<Recipe> recipes = new ArrayList<>();

    static {
        add(ModItems.ironBlank, ModItems.electricalCarver, ModItems.ironRod, 300);
        add(ModItems.ironRod, ModItems.ironRod, ModItems.toughIronRod, 600);
        add(ModItems.ironBlank, ModItems.ironBlank, ModItems.ironCylinder, 600);
        add(ModItems.copperBlank, ModItems.electricalCarver, ModItems.copperWires, 300);
        add(ModItems.copperWires, ModItems.ironBlank, ModItems.electricalBoard, 600);
        add(ModItems.electricalBoard, ModItems.copperWires, ModItems.processor, 1200);
        add(ModItems.heavyBlank, ModItems.electricalCarver, ModItems.heavyPlate, 600);
        add(ModItems.heavyPlate, ModItems.heavyPlate, ModItems.reinforcedHeavyPlate, 1200);
        add(ModItems.ironCylinder, ModItems.ironBlank, ModItems.capsule, 600);
        add(ModItems.ironRod, ModItems.copperWires, ModItems.antenna, 600);
        add(ModItems.heavyPlate, ModItems.ironCylinder, ModItems.caseItem, 900);
        add(ModItems.processor, ModItems.antenna, ModItems.forceFieldComponent, 2000);
        add(ModItems.capsule, ModItems.uranium, ModItems.nuclearFuel, 800);
        add(ModItems.capsule, Items.field_151126_ay, ModItems.fullCapsule, 300);
        add(ModItems.forceFieldComponent, ModItems.processor, ModItems.powerSuppressor, 2000);
    }

    private static void add(Item first, Item second, Item output, int energy) {
        recipes.add(new Recipe(first, second, new ItemStack(output), energy));
    }

    /** A copy of the output, or ItemStack.EMPTY when the pair has no recipe. */
    public static ItemStack getOut(Item first, Item second) {
        Recipe recipe = find(first, second);
        return recipe == null ? ItemStack.field_190927_a : recipe.output.func_77946_l();
    }

    /** The energy cost, or 0 when the pair has no recipe. */
    public static int getEnergy(Item first, Item second) {
        Recipe recipe = find(first, second);
        return recipe == null ? 0 : recipe.energy;
    }

    private static Recipe find(Item first, Item second) {
        for (Recipe recipe : recipes) {
            if ((recipe.first == first && recipe.second == second) || (recipe.first == second && recipe.second == first))
                return recipe;
        }
        return null;
    }

    private static class Recipe {
        final Item first;
        final Item second;
        final ItemStack output;
        final int energy;

        Recipe(Item first, Item second, ItemStack output, int energy) {
            this.first = first;
            this.second = second;
            this.output = output;
            this.energy = energy;
        }
    }
}
