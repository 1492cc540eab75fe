package ru.privilia.extreme_energy.other;

import net.minecraft.nbt.NBTTagCompound;

/**
 * The implant a player carries: its type (0 base, 1 advanced, 2 extreme), the state of its modules
 * and the implant item's own data. Saved with the player through ImplantProvider.
 */
public class ImplantData {

    public int type;
    public NBTTagCompound modules;
    public NBTTagCompound implant;

    public ImplantData(int type, NBTTagCompound modules, NBTTagCompound implant) {
        this.type = type;
        this.modules = modules;
        this.implant = implant;
    }

    /** Reads what writeToNBT wrote; missing compounds come back empty. */
    public ImplantData(NBTTagCompound nbt) {
        this(nbt.func_74762_e("type"), nbt.func_74775_l("modules"), nbt.func_74775_l("implant"));
    }

    public NBTTagCompound writeToNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a("type", type);
        nbt.func_74782_a("modules", modules);
        nbt.func_74782_a("implant", implant);
        return nbt;
    }
}
