// Stand-in for net.minecraft.item.Item (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    // Forge: filled by ItemBlock for its block.
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();

    private String unlocalizedName;
    private int maxStackSize = 64;

    public Item() {
    }

    // The ItemBlock registered for the block, Items.AIR when none.
    public static Item func_150898_a(Block blockIn) {
        Item air = Items.field_190931_a; // makes sure the vanilla item blocks exist
        Item item = BLOCK_TO_ITEM.get(blockIn);
        return item == null ? air : item;
    }

    public Item func_77655_b(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + unlocalizedName;
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
    }

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    /**
     * The argument is ignored here, unlike vanilla, which stores it as the item's maximum damage.
     */
    public Item func_77656_e(int maxDamageIn) {
        return this;
    }

    /**
     * The tab is ignored here, unlike vanilla, which stores it on the item.
     */
    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    @Override
    public String toString() {
        return getRegistryName() != null ? getRegistryName().toString() : super.toString();
    }
}
