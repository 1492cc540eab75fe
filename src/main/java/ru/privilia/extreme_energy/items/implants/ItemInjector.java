/*
 * Used while sneaking, takes out the player's installed implant and hands it back as an implant
 * item, the reverse of Implant's installing. The ImplantData becomes the new stack's
 * "meemCategory" tag: its modules plus the implant compound under "implant", which Implant splits
 * apart again. Both sides run the removal, and only the server syncs the capability to the player.
 */
package ru.privilia.extreme_energy.items.implants;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.capability.IImplant;
import ru.privilia.extreme_energy.capability.ImplantProvider;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.network.NetworkWrapper;
import ru.privilia.extreme_energy.network.packages.PacketNotifyModule;
import ru.privilia.extreme_energy.network.packages.PacketSyncImplant;
import ru.privilia.extreme_energy.other.ImplantData;

public class ItemInjector extends Item {

    public ItemInjector() {
        this.func_77655_b(Reference.ExtremeEnergyItems.INJECTOR.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyItems.INJECTOR.getRegistryName());
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
        this.func_77625_d(1);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        if(playerIn.func_70093_af()) {
            IImplant cap = playerIn.getCapability(ImplantProvider.IMPLANT, null);
            ImplantData data = cap.getImplant();
            if(data != null) {
                // Only the client notifies the server, with false; the removal below still runs on
                // both sides.
                if (worldIn.field_72995_K)
                    NetworkWrapper.instance.sendToServer(new PacketNotifyModule(false));
                // Empties the hand that holds the injector.
                playerIn.func_184611_a(handIn, ItemStack.field_190927_a);

                NBTTagCompound category = new NBTTagCompound();
                // data.modules is changed in place: "implant" is added to it before it becomes the
                // tag.
                NBTTagCompound tag = data.modules;
                tag.func_74782_a("implant", data.implant);
                category.func_74782_a("meemCategory", tag);

                // Type 0 gives baseImplant, 1 gives advancedImplant, and any other value gives
                // extremeImplant.
                ItemStack implant = new ItemStack(data.type == 0 ? ModItems.baseImplant : data.type == 1 ? ModItems.advancedImplant : ModItems.extremeImplant);
                implant.func_77982_d(category);
                playerIn.field_71071_by.func_70441_a(implant);

                // Comes after the item is built, since data's fields are read above.
                cap.removeImplant();
                // The cast to EntityPlayerMP is only made on the server side.
                if (!worldIn.field_72995_K)
                    NetworkWrapper.instance.sendTo(new PacketSyncImplant(playerIn), (EntityPlayerMP) playerIn);
            } else {
                // With no implant only the client shows the message, so the player sees it once.
                if(worldIn.field_72995_K) ModUtils.sendModMessage(playerIn, "notHaveImplant");
            }
        }
        return super.func_77659_a(worldIn, playerIn, handIn);
    }
}
