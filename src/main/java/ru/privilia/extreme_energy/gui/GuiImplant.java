/*
 * Draws a plain screen for one implant type, which the GUI handler gets by subtracting
 * GUI_BASE_IMPLANT from the GUI id. It draws the darkened background, then the implant's
 * translated name and its type's maximum voltage and energy, then whatever the parent screen
 * draws.
 */
package ru.privilia.extreme_energy.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;

import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.items.implants.Implant;

/** Client-only screen of an implant item: its type and that type's limits. */
public class GuiImplant extends GuiScreen {

    /** 0 base, 1 advanced, 2 extreme. */
    public final int type;

    public GuiImplant(int type) {
        this.type = type;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        // Any type other than 0 or 1 falls through to the extreme implant, so an out-of-range type
        // still shows some name.
        Item implant = type == 0 ? ModItems.baseImplant : type == 1 ? ModItems.advancedImplant : ModItems.extremeImplant;
        int x = field_146294_l / 2 - 80, y = field_146295_m / 2 - 20;
        field_146289_q.func_78276_b(I18n.func_135052_a(implant.func_77658_a() + ".name"), x, y, 0xFFFFFF);
        field_146289_q.func_78276_b("Max voltage: " + Implant.getMaxVoltage(type), x, y + 12, 0xFFFFFF);
        field_146289_q.func_78276_b("Max energy: " + Implant.getMaxEnergy(type), x, y + 24, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
