// Stand-in for net.minecraft.init.Items (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBucket;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

// Items and the item blocks of vanilla blocks the host uses, registered in ForgeRegistries.ITEMS
// under "minecraft:..." (vanilla: Item.registerItems at bootstrap).
public class Items {
    public static final Item field_190931_a = register("air", new Item().func_77655_b("air"));
    public static final Item field_151133_ar = register("bucket", new ItemBucket(Blocks.field_150350_a).func_77655_b("bucket").func_77625_d(16));
    /**
     * No container item is set here, while vanilla gives the lava bucket an empty bucket as its
     * container item.
     */
    public static final Item field_151129_at = register("lava_bucket", new ItemBucket(Blocks.field_150356_k).func_77655_b("bucketLava"));
    public static final Item field_151042_j = register("iron_ingot", new Item().func_77655_b("ingotIron"));
    public static final Item field_151043_k = register("gold_ingot", new Item().func_77655_b("ingotGold"));
    public static final Item field_151126_ay = register("snowball", new Item().func_77655_b("snowball").func_77625_d(16));

    static {
        registerBlock(Blocks.field_150348_b, "stone");
        registerBlock(Blocks.field_150347_e, "cobblestone");
        registerBlock(Blocks.field_150354_m, "sand");
        registerBlock(Blocks.field_150352_o, "gold_ore");
        registerBlock(Blocks.field_150366_p, "iron_ore");
        registerBlock(Blocks.field_150359_w, "glass");
        registerBlock(Blocks.field_150451_bX, "redstone_block");
    }

    private static Item register(String name, Item item) {
        item.setRegistryName("minecraft:" + name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    private static void registerBlock(Block block, String name) {
        register(name, new ItemBlock(block));
    }
}
