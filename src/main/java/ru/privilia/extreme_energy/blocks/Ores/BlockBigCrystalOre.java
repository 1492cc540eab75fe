/*
 * An ore block that needs a level-3 pickaxe and drops ModItems.bigCrystalActive instead of itself,
 * in a random count of one or two.
 */
package ru.privilia.extreme_energy.blocks.Ores;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.init.ModItems;

public class BlockBigCrystalOre extends Block {

    public BlockBigCrystalOre() {
        super(Material.field_151573_f);
        func_149663_c(Reference.ExtremeEnergyBlocks.BIGCRYSTALORE.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.BIGCRYSTALORE.getRegistryName());
        func_149711_c(6.0F);
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        // Level 3 is the highest harvest level among these ore blocks.
        setHarvestLevel("pickaxe", 3);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return ModItems.bigCrystalActive;
    }

    @Override
    public int func_149745_a(Random random) {
        // nextInt(2) returns 0 or 1, so each break gives 1 or 2 items with equal chance.
        return random.nextInt(2) + 1;
    }
}
