package ru.privilia.extreme_energy.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

import ru.privilia.extreme_energy.init.ModItems;

/**
 * GUI handler of the mod. Every id a block opens gives one generic container over the block's
 * tile entity (server) and its screen (client); the implant ids give the implant screen (client).
 */
public class GuiHandler implements IGuiHandler {

    // Ids the blocks open (only those the container and screen tell apart)
    public static final int HVG = 0;
    public static final int HTF = 1;
    public static final int HPC = 2;
    public static final int HPA = 3;
    public static final int FT = 16;
    public static final int SG = 17;
    public static final int EB = 21;
    public static final int HAS = 27;

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        if (!(te instanceof IInventory))
            return null;
        // The field machines' own slots: below inputs any stack, below outputs none (their
        // func_94041_b takes modules only)
        int inputs = 0;
        int outputs = 0;
        if (ID == HTF) {
            inputs = 1;
            outputs = 2;
        } else if (ID == HPC) {
            inputs = 1;
            outputs = 3;
        } else if (ID == HPA || ID == HAS) {
            inputs = 2;
            outputs = 3;
        }
        return new ContainerMachine(ID, player.field_71071_by, (IInventory) te, inputs, outputs);
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        if (ID >= ModItems.GUI_BASE_IMPLANT && ID <= ModItems.GUI_EXTREME_IMPLANT)
            return new GuiImplant(ID - ModItems.GUI_BASE_IMPLANT);
        Object container = getServerGuiElement(ID, player, world, x, y, z);
        if (container == null)
            return null;
        return new GuiMachine((ContainerMachine) container);
    }
}
