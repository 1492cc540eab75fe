package ru.privilia.extreme_energy.gui;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.Slot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Generic client screen of a machine: its name, slots and the values its tile entity syncs, with
 * -/+ buttons beside the values the container's controls change.
 */
public class GuiMachine extends GuiContainer {

    /** Values shown when synced: key in "meemCategory", key of its maximum (or null), label. */
    private static final String[][] VALUES = {
            {"energy", "capacity", "Energy"},
            {"heat", "maxHeat", "Heat"},
            {"burnPhase", null, "Progress"},
            {"workPhase", null, "Progress"},
            {"power", "maxPower", "Power"},
            {"voltage", "maxVoltage", "Voltage"},
            {"radius", "maxRadius", "Radius"},
            {"maxExtract", "maxMaxExtract", "Extract"},
            {"maxMaxExtract", "maxReceive", "Max extract"},
            {"milliBuckets", null, "Lava (mB)"},
            {"fuel", null, "Fuel"}};

    private final ContainerMachine container;

    public GuiMachine(ContainerMachine container) {
        super(container);
        this.container = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        NBTTagCompound values = container.synced();
        int row = 0;
        for (String[] value : VALUES) {
            if (!values.func_74764_b(value[0]))
                continue;
            // The -/+ buttons of the control that changes this value, on its row
            for (int c = 0; c < container.controls.length; c++) {
                if (container.controls[c][0].equals(value[0])) {
                    int y = field_147009_r + 40 + row * 10;
                    field_146292_n.add(new GuiButton(2 * c, field_147003_i + 140, y, 14, 10, "-"));
                    field_146292_n.add(new GuiButton(2 * c + 1, field_147003_i + 156, y, 14, 10, "+"));
                }
            }
            row++;
        }
    }

    /** The server applies the button through the container's enchantItem. */
    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        field_146297_k.field_71442_b.func_78756_a(container.field_75152_c, button.field_146127_k);
    }

    /** A grey panel with a darker square under each slot (no texture). */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        func_73734_a(field_147003_i, field_147009_r, field_147003_i + field_146999_f, field_147009_r + field_147000_g, 0xFFC6C6C6);
        for (Slot slot : container.field_75151_b) {
            int x = field_147003_i + slot.field_75223_e;
            int y = field_147009_r + slot.field_75221_f;
            func_73734_a(x - 1, y - 1, x + 17, y + 17, 0xFF8B8B8B);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String name;
        if (container.inventory.func_145818_k_())
            name = container.inventory.func_70005_c_();
        else
            name = I18n.func_135052_a(((TileEntity) container.inventory).func_145838_q().func_149739_a() + ".name");
        field_146289_q.func_78276_b(name, 8, 6, 0x404040);
        NBTTagCompound values = container.synced();
        int row = 0;
        for (String[] value : VALUES) {
            if (!values.func_74764_b(value[0]))
                continue;
            String text = value[2] + ": " + values.func_74762_e(value[0]);
            if (value[1] != null && values.func_74764_b(value[1]))
                text += " / " + values.func_74762_e(value[1]);
            field_146289_q.func_78276_b(text, 8, 40 + row * 10, 0x404040);
            row++;
        }
    }
}
