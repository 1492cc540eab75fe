/*
 * Creates one instance of each block and keeps it both in a named static field and in the BLOCKS
 * list, through add(), which appends and returns the same object. The fields stay null and the
 * list stays empty until init() runs, so init() must be called before anything reads them. A
 * second call would append a second set of instances to BLOCKS and replace the fields.
 */
package ru.privilia.extreme_energy.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

import ru.privilia.extreme_energy.blocks.BlockEB;
import ru.privilia.extreme_energy.blocks.BlockFC;
import ru.privilia.extreme_energy.blocks.BlockFG;
import ru.privilia.extreme_energy.blocks.BlockFT;
import ru.privilia.extreme_energy.blocks.BlockFTR;
import ru.privilia.extreme_energy.blocks.BlockHAS;
import ru.privilia.extreme_energy.blocks.BlockHPA;
import ru.privilia.extreme_energy.blocks.BlockHPC;
import ru.privilia.extreme_energy.blocks.BlockHTF;
import ru.privilia.extreme_energy.blocks.BlockHVG;
import ru.privilia.extreme_energy.blocks.BlockHeavyMetal;
import ru.privilia.extreme_energy.blocks.BlockLightningRod;
import ru.privilia.extreme_energy.blocks.BlockMetalPillar;
import ru.privilia.extreme_energy.blocks.BlockNB;
import ru.privilia.extreme_energy.blocks.BlockNR;
import ru.privilia.extreme_energy.blocks.BlockSG;
import ru.privilia.extreme_energy.blocks.BlockTG;
import ru.privilia.extreme_energy.blocks.Ores.BlockBigCrystalOre;
import ru.privilia.extreme_energy.blocks.Ores.BlockCopperOre;
import ru.privilia.extreme_energy.blocks.Ores.BlockCrystalOre;
import ru.privilia.extreme_energy.blocks.Ores.BlockSmallCrystalOre;
import ru.privilia.extreme_energy.blocks.Ores.BlockUraniumOre;

/**
 * The one instance of each block. init() creates them; BLOCKS lists them in creation order for
 * registration.
 */
public class ModBlocks {

    /**
     * Filled only by init(); its order is the order of the add() calls there.
     */
    public static final List<Block> BLOCKS = new ArrayList<>();

    /**
     * These hold the same objects as BLOCKS and are set only by init().
     */
    public static Block eb, has, hpa, hpc, fc, fg, ft, ftr, htf, hvg, heavyMetal, lightningRod, metalPillar, nb, nr, sg, tg;
    public static Block bigCrystalOre, copperOre, crystalOre, smallCrystalOre, uraniumOre;

    /**
     * Order here is BLOCKS order: the non-ore blocks first, then the ores.
     */
    public static void init() {
        eb = add(new BlockEB());
        has = add(new BlockHAS());
        hpa = add(new BlockHPA());
        hpc = add(new BlockHPC());
        fc = add(new BlockFC());
        fg = add(new BlockFG());
        ft = add(new BlockFT());
        ftr = add(new BlockFTR());
        htf = add(new BlockHTF());
        hvg = add(new BlockHVG());
        heavyMetal = add(new BlockHeavyMetal());
        lightningRod = add(new BlockLightningRod());
        metalPillar = add(new BlockMetalPillar());
        nb = add(new BlockNB());
        nr = add(new BlockNR());
        sg = add(new BlockSG());
        tg = add(new BlockTG());

        bigCrystalOre = add(new BlockBigCrystalOre());
        copperOre = add(new BlockCopperOre());
        crystalOre = add(new BlockCrystalOre());
        smallCrystalOre = add(new BlockSmallCrystalOre());
        uraniumOre = add(new BlockUraniumOre());
    }

    /**
     * Returning its argument lets each line add a block and assign it to its field in one
     * expression.
     */
    private static Block add(Block block) {
        BLOCKS.add(block);
        return block;
    }
}
