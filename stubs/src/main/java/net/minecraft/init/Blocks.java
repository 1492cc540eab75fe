// Stand-in for net.minecraft.init.Blocks (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.init;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The vanilla blocks the host and the mod use, registered in ForgeRegistries.BLOCKS under
 * "minecraft:..." (their ItemBlocks are made in Items, as vanilla bootstrap does).
 */
public class Blocks {
    public static final Block field_150350_a = register("air", "air", new Block(Material.field_151579_a) {
        @Override
        public int func_149745_a(Random random) {
            return 0;
        }
    });
    public static final Block field_150348_b = register("stone", "stone", new Block(Material.field_151576_e) {
        @Override
        public Item func_180660_a(IBlockState state, Random rand, int fortune) {
            return Item.func_150898_a(field_150347_e);
        }
    });
    public static final Block field_150347_e = register("cobblestone", "stonebrick", new Block(Material.field_151576_e));
    /**
     * This stub uses a plain Block with lava material, not vanilla's flowing-liquid block.
     */
    public static final Block field_150356_k = register("flowing_lava", "lava", new Block(Material.field_151587_i) {
        @Override
        public int func_149745_a(Random random) {
            return 0;
        }
    });
    public static final Block field_150354_m = register("sand", "sand", new Block(Material.field_151595_p));
    public static final Block field_150352_o = register("gold_ore", "oreGold", new Block(Material.field_151576_e));
    public static final Block field_150366_p = register("iron_ore", "oreIron", new Block(Material.field_151576_e));
    public static final Block field_150359_w = register("glass", "glass", new Block(Material.field_151592_s) {
        @Override
        public int func_149745_a(Random random) {
            return 0;
        }
    });
    public static final Block field_150480_ab = register("fire", "fire", new Block(Material.field_151581_o) {
        @Override
        public int func_149745_a(Random random) {
            return 0;
        }
    });
    public static final Block field_150451_bX = register("redstone_block", "blockRedstone", new Block(Material.field_151573_f) {
        @Override
        public boolean func_149744_f(IBlockState state) {
            return true;
        }
    });

    /**
     * This stub sets only the unlocalized and registry names; vanilla bootstrap also gives each
     * block its hardness, resistance and sound.
     */
    private static Block register(String name, String unlocalizedName, Block block) {
        block.func_149663_c(unlocalizedName);
        block.setRegistryName("minecraft:" + name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
