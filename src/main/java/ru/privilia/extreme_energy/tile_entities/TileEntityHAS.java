package ru.privilia.extreme_energy.tile_entities;

import net.minecraft.item.ItemStack;

import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.items.assembler.ItemElectricalCarver;
import ru.privilia.extreme_energy.items.modules.ItemVoltageModule;
import ru.privilia.extreme_energy.recipes.assembler.AssemblerRecipes;

/**
 * Field assembler: combines slots 0 and 1 by AssemblerRecipes into slot 2, like TileEntityHPA, but
 * powered by the field only. Slot 3 holds voltage modules, each raising maxVoltage by 150.
 */
public class TileEntityHAS extends TileEntityProcessingBlock {

    public TileEntityHAS() {
        super(4, 30, true, ModItems.voltageModule);
    }

    /** Both inputs filled, a recipe for them, and room for the result in slot 2. */
    @Override
    protected boolean canWork() {
        if (inventory[0].func_190926_b() || inventory[1].func_190926_b())
            return false;
        ItemStack out = AssemblerRecipes.getOut(inventory[0].func_77973_b(), inventory[1].func_77973_b());
        if (out.func_190926_b())
            return false;
        if (inventory[2].func_190926_b())
            return true;
        int result = inventory[2].func_190916_E() + out.func_190916_E();
        return inventory[2].func_77969_a(out) && result <= func_70297_j_() && result <= inventory[2].func_77976_d();
    }

    @Override
    protected int getNeedEnergy() {
        return AssemblerRecipes.getEnergy(inventory[0].func_77973_b(), inventory[1].func_77973_b());
    }

    /**
     * The recipe is read before the inputs are used up. Electrical carvers are tools and stay.
     */
    @Override
    protected void onWorked() {
        ItemStack out = AssemblerRecipes.getOut(inventory[0].func_77973_b(), inventory[1].func_77973_b()).func_77946_l();
        for (int i = 0; i < 2; i++) {
            if (inventory[i].func_77973_b() instanceof ItemElectricalCarver)
                continue;
            if (inventory[i].func_190916_E() == 1)
                func_70304_b(i);
            else
                inventory[i].func_190918_g(1);
        }
        if (inventory[2].func_190926_b())
            func_70299_a(2, out);
        else
            inventory[2].func_190920_e(inventory[2].func_190916_E() + out.func_190916_E());
    }

    /** Module changes in slot 3 take effect at once. */
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        super.func_70299_a(index, stack);
        if (index == 3)
            updateValueModules();
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack result = super.func_70304_b(index);
        if (index == 3)
            updateValueModules();
        return result;
    }

    @Override
    public void updateValueModules() {
        int cVoltage = 0;
        if (inventory[3].func_77973_b() instanceof ItemVoltageModule)
            cVoltage = inventory[3].func_190916_E();
        maxVoltage = 150 + 150 * cVoltage;
        // Without a world (while loading) only the limit changes.
        if (field_145850_b != null && voltage > maxVoltage)
            setVoltage(maxVoltage);
    }

    @Override
    public String func_70005_c_() {
        return func_145818_k_() ? customName : "container.tile_entity_HAS";
    }
}
