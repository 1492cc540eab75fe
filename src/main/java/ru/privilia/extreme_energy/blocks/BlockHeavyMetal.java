/*
 * Plain block with no tile entity and no overridden behaviour. It only sets its names from
 * Reference.ExtremeEnergyBlocks.HEAVYMETAL, passes 8 to func_149711_c where the other blocks pass
 * 5, joins the mod's tab and needs pickaxe level 2.
 */
package ru.privilia.extreme_energy.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;

public class BlockHeavyMetal extends Block {
    public BlockHeavyMetal() {
        super(Material.field_151573_f);
        this.func_149663_c(Reference.ExtremeEnergyBlocks.HEAVYMETAL.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyBlocks.HEAVYMETAL.getRegistryName());
        this.func_149711_c(8);
        this.func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        this.setHarvestLevel("pickaxe", 2);
    }
}
