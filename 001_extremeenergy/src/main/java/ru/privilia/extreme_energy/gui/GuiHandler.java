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
    public static final int HVG = 0, HTF = 1, HPC = 2, HPA = 3, FT = 16, SG = 17, EB = 21, HAS = 27;

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        if (!(te instanceof IInventory)) return null;
        // The field machines' own slots: below inputs any stack, below outputs none (their
        // func_94041_b takes modules only)
        int inputs = ID == HTF || ID == HPC ? 1 : ID == HPA || ID == HAS ? 2 : 0;
        int outputs = ID == HTF ? 2 : ID == HPC || ID == HPA || ID == HAS ? 3 : 0;
        return new ContainerMachine(ID, player.field_71071_by, (IInventory) te, inputs, outputs);
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        if (ID >= ModItems.GUI_BASE_IMPLANT && ID <= ModItems.GUI_EXTREME_IMPLANT)
            return new GuiImplant(ID - ModItems.GUI_BASE_IMPLANT);
        Object container = getServerGuiElement(ID, player, world, x, y, z);
        return container == null ? null : new GuiMachine((ContainerMachine) container);
    }
}
