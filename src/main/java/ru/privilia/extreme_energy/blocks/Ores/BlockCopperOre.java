/*
 * A plain ore block with no overrides, so it keeps Block's default drop handling. Its constructor
 * takes its names from Reference.ExtremeEnergyBlocks.COPPERORE, puts it on the mod's tab and needs
 * a level-1 pickaxe.
 */
package ru.privilia.extreme_energy.blocks.Ores;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class BlockCopperOre extends Block {

    public BlockCopperOre() {
        super(Material.field_151573_f);
        func_149663_c(Reference.ExtremeEnergyBlocks.COPPERORE.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.COPPERORE.getRegistryName());
        func_149711_c(3.0F);
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        setHarvestLevel("pickaxe", 1);
    }
}
