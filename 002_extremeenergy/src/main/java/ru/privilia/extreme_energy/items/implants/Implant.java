package ru.privilia.extreme_energy.items.implants;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.privilia.extreme_energy.ExtremeEnergy;

/**
 * Item that opens GUI guiID at the user's position. Its static helpers map an implant type to its
 * limits.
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
        BlockPos pos = playerIn.func_180425_c();
        playerIn.openGui(ExtremeEnergy.instance, guiID, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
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
