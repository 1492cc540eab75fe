package ru.privilia.extreme_energy.items.implants;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.capability.IImplant;
import ru.privilia.extreme_energy.capability.ImplantProvider;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.network.NetworkWrapper;
import ru.privilia.extreme_energy.network.packages.PacketSyncImplant;
import ru.privilia.extreme_energy.other.ImplantData;

/**
 * Item that opens GUI guiID at the user's position; used while sneaking, it is installed into a
 * player who carries no implant. Its static helpers map an implant type to its limits.
 */
public class Implant extends Item {

    private int guiID;

    public Implant(String unlocName, String regName, int guiID) {
        this.func_77655_b(unlocName);
        this.setRegistryName(regName);
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
        this.guiID = guiID;
        this.func_77625_d(1);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        if (playerIn.func_70093_af()) {
            // Installing, the reverse of ItemInjector: done on the server, and the client is told.
            IImplant cap = playerIn.getCapability(ImplantProvider.IMPLANT, null);
            if (!worldIn.field_72995_K && cap.getImplant() == null) {
                ItemStack stack = playerIn.func_184586_b(handIn);
                // The modules are the stack's "meemCategory" without its "implant" compound.
                NBTTagCompound modules = ModUtils.getNotNullCategory(stack);
                NBTTagCompound implant = modules.func_74775_l("implant");
                modules.func_82580_o("implant");
                // The GUI ids of the three implants follow their types.
                cap.setImplant(new ImplantData(guiID - ModItems.GUI_BASE_IMPLANT, modules, implant));
                stack.func_190918_g(1);
                NetworkWrapper.instance.sendTo(new PacketSyncImplant(playerIn), (EntityPlayerMP) playerIn);
            }
        } else {
            BlockPos pos = playerIn.func_180425_c();
            playerIn.openGui(ExtremeEnergy.instance, guiID, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    /**
     * Type 0 gives 1000 and type 1 gives 4000. Any other value, including negatives, gives 10000.
     */
    public static int getMaxVoltage(int type) { return (type == 0 ? 1000 : type == 1 ? 4000 : 10000); }
    /**
     * Type 0 gives 100000 and type 1 gives 1000000. Any other value gives 10000000.
     */
    public static int getMaxEnergy(int type) { return (type == 0 ? 100000 : type == 1 ? 1000000 : 10000000); }
}
