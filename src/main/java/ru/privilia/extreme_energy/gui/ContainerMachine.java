package ru.privilia.extreme_energy.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import ru.privilia.extreme_energy.energy.FieldCreatorStandart;
import ru.privilia.extreme_energy.other.IModuleProvider;
import ru.privilia.extreme_energy.tile_entities.TileEntityEB;
import ru.privilia.extreme_energy.tile_entities.TileEntitySG;

/**
 * Generic container: the tile entity's slots in rows of nine, then the player's inventory and
 * hotbar. Buttons (enchantItem ids) change the values nothing else sets.
 */
public class ContainerMachine extends Container {

    public final int guiId;
    public final IInventory inventory;
    private final int size;
    /** Slots below inputs are input slots; from outputs on, slots take what the inventory allows. */
    private final int inputs;
    private final int outputs;
    /** Each control: the value's key in the synced "meemCategory" and the key of its maximum. */
    public final String[][] controls;

    public ContainerMachine(int guiId, InventoryPlayer playerInv, IInventory inventory, int inputs, int outputs) {
        this.guiId = guiId;
        this.inventory = inventory;
        this.size = inventory.func_70302_i_();
        this.inputs = inputs;
        this.outputs = outputs;
        for (int i = 0; i < size; i++)
            func_75146_a(new MachineSlot(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 0; i < 27; i++)
            func_75146_a(new Slot(playerInv, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 9; i++)
            func_75146_a(new Slot(playerInv, i, 8 + i * 18, 142));
        if (guiId == GuiHandler.SG) {
            controls = new String[][]{{"power", "maxPower"}};
        } else if (guiId == GuiHandler.EB) {
            // EB: the release, up to the max release; the max release, up to what conduction allows
            controls = new String[][]{{"maxExtract", "maxMaxExtract"}, {"maxMaxExtract", "maxReceive"}};
        } else if (guiId == GuiHandler.HVG || guiId == GuiHandler.FT) {
            controls = new String[][]{{"voltage", "maxVoltage"}, {"radius", "maxRadius"}};
        } else {
            controls = new String[0][];
        }
    }

    /** The values the tile entity syncs to clients (its update tag's "meemCategory"). */
    public NBTTagCompound synced() {
        return ((TileEntity) inventory).func_189517_E_().func_74775_l("meemCategory");
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return inventory.func_70300_a(playerIn);
    }

    /** Button 2c lowers control c by a tenth of its maximum, button 2c + 1 raises it; kept in 0..maximum. */
    @Override
    public boolean func_75140_a(EntityPlayer playerIn, int id) {
        if (id < 0 || id / 2 >= controls.length) return false;
        String[] control = controls[id / 2];
        NBTTagCompound values = synced();
        int max = values.func_74762_e(control[1]);
        int step = Math.max(1, max / 10);
        int value = Math.max(0, Math.min(max, values.func_74762_e(control[0]) + (id % 2 == 0 ? -step : step)));
        switch (control[0]) {
            case "power":
                ((TileEntitySG) inventory).setPower(value);
                break;
            case "maxExtract":
                ((TileEntityEB) inventory).setExtract(value);
                break;
            case "maxMaxExtract":
                TileEntityEB eb = (TileEntityEB) inventory;
                eb.setMaxExtract(value);
                if (eb.getExtract() > value)
                    eb.setExtract(value);
                break;
            case "voltage":
                ((FieldCreatorStandart) inventory).setVoltage(value);
                break;
            default:
                FieldCreatorStandart creator = (FieldCreatorStandart) inventory;
                creator.setRadius(value);
                // The new radius takes effect at once: every link is let go and made again.
                creator.brokeLinksAll();
                creator.applyLinkedBlocks();
        }
        return true;
    }

    /**
     * Machine slot to the player's inventory (last slots first). Player slot to the machine: first
     * the slots that take the stack by their own rule (modules), then the input slots.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = field_75151_b.get(index);
        if (!slot.func_75216_d())
            return ItemStack.field_190927_a;
        ItemStack stack = slot.func_75211_c();
        ItemStack copy = stack.func_77946_l();
        boolean moved;
        if (index < size) {
            moved = func_75135_a(stack, size, field_75151_b.size(), true);
        } else {
            moved = moveToMachine(stack, outputs, size);
            moved |= moveToMachine(stack, 0, inputs);
        }
        // Nothing moved: empty, so the caller's repeat loop ends
        if (!moved)
            return ItemStack.field_190927_a;
        if (stack.func_190926_b())
            slot.func_75215_d(ItemStack.field_190927_a);
        else
            slot.func_75218_e();
        return copy;
    }

    /** One slot at a time, so a stack never joins a slot that would refuse it (an output). */
    private boolean moveToMachine(ItemStack stack, int from, int to) {
        boolean moved = false;
        for (int i = from; i < to && !stack.func_190926_b(); i++) {
            if (field_75151_b.get(i).func_75214_a(stack))
                moved |= func_75135_a(stack, i, i + 1, false);
        }
        return moved;
    }

    /** Slots below inputs take any stack, those below outputs none, the rest what the inventory allows. */
    private class MachineSlot extends Slot {

        MachineSlot(IInventory inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            int index = getSlotIndex();
            return index < inputs || index >= outputs && field_75224_c.func_94041_b(index, stack);
        }

        /** Any change, a stack put onto a stack too, makes a module provider recount its modules. */
        @Override
        public void func_75218_e() {
            super.func_75218_e();
            if (field_75224_c instanceof IModuleProvider)
                ((IModuleProvider) field_75224_c).updateValueModules();
        }
    }
}
