/*
 * Item that, when used, opens the GUI whose id it was built with at the player's block
 * coordinates, and holds a maximum power value exposed through getMaxPower.
 */
package ru.privilia.extreme_energy.items.implants;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.privilia.extreme_energy.ExtremeEnergy;

public class Core extends Item {

    private int guiID;
    protected int maxPower;

    /**
     * Both values are stored as given, with no range check, so items built with different ids open
     * different screens.
     */
    public Core(String unlocName, String regName, int guiID, int maxPower) {
        this.func_77655_b(unlocName);
        this.setRegistryName(regName);
        this.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
        this.func_77625_d(1);
        this.guiID = guiID;
        this.maxPower = maxPower;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        BlockPos pos = playerIn.func_180425_c();
        // Runs on whichever side handles the use, then returns the base class result unchanged.
        playerIn.openGui(ExtremeEnergy.instance, guiID, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    public int getMaxPower() { return maxPower; }
}
