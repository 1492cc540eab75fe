/*
 * Drives a server world to check two things: a lightning rod with an unbroken column of metal
 * pillars above it fills its chunk's energy every 20 ticks, and machines standing in such a chunk
 * run on that energy. The rod helper places blocks through their items, so each block's placement
 * code runs. TestHost.tick advances the world, and ModUtils.extractEnergyFromChunk reads what a
 * chunk holds after each 20-tick period.
 */
package ru.privilia.extreme_energy;

import static org.junit.Assert.*;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import org.junit.Test;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.tile_entities.TileEntityHPA;
import ru.privilia.extreme_energy.tile_entities.TileEntityHPC;
import ru.privilia.extreme_energy.tile_entities.TileEntitySG;

/** Lightning rods with metal pillars charge their chunk; crushers, assemblers and SG draw it. */
public class LightningRodTest {

    /** A rod at x, 64, z with n pillars stacked on it, all placed by their blocks. */
    static void rod(World w, int x, int z, int n) {
        TestHost.place(w, ModBlocks.lightningRod, new BlockPos(x, 64, z));
        for (int i = 1; i <= n; i++) TestHost.place(w, ModBlocks.metalPillar, new BlockPos(x, 64 + i, z));
    }

    @Test
    public void placingAndBreakingPillarsRecountAndTheRodChargesItsChunkEvery20Ticks() {
        World w = TestHost.world();
        // Pillars at y 65, 66 and 67 give 3 × 100 = 300, but only on the 20th tick; after 19 ticks
        // the chunk holds nothing.
        rod(w, 0, 0, 3);
        ChunkPos chunk = new ChunkPos(new BlockPos(0, 64, 0));
        TestHost.tick(w, 19);
        assertEquals(0, ModUtils.extractEnergyFromChunk(w, chunk, true));
        TestHost.tick(w, 1);
        assertEquals(300, ModUtils.extractEnergyFromChunk(w, chunk, true));
        assertEquals("another chunk gets nothing", 0, ModUtils.extractEnergyFromChunk(w, new ChunkPos(1, 0), true));

        // Breaking the pillar at y 66 leaves only y 65 touching the rod, so the next period reads
        // 100 rather than 300, or 300 plus 100.
        w.func_175655_b(new BlockPos(0, 66, 0), false);
        TestHost.tick(w, 20);
        assertEquals("pillars above a gap do not count", 100, ModUtils.extractEnergyFromChunk(w, chunk, true));
        // Refilling y 66 and adding y 68 makes one unbroken column from 65 to 68: four pillars,
        // 400.
        TestHost.place(w, ModBlocks.metalPillar, new BlockPos(0, 66, 0));
        TestHost.place(w, ModBlocks.metalPillar, new BlockPos(0, 68, 0));
        TestHost.tick(w, 20);
        assertEquals(400, ModUtils.extractEnergyFromChunk(w, chunk, true));
        // With y 65 gone no pillar touches the rod, so the chunk reads 0 even though three pillars
        // remain above the gap.
        w.func_175655_b(new BlockPos(0, 65, 0), false);
        TestHost.tick(w, 20);
        assertEquals(0, ModUtils.extractEnergyFromChunk(w, chunk, true));
    }

    @Test
    public void crusherAssemblerAndSgRunOnTheirChunksEnergy() {
        World w = TestHost.world();
        // 8 pillars give 800 every 20 ticks: voltage 800 / 8 = 100 for an unlinked machine.
        rod(w, 0, 0, 8);
        // Each machine sits two blocks from its own rod, at x 0, 32 and 64, so the three fall in
        // separate chunks and each draws only on its own rod's 800.
        TileEntityHPC hpc = (TileEntityHPC) place(w, ModBlocks.hpc, new BlockPos(2, 64, 2));
        hpc.func_70299_a(0, new ItemStack(Item.func_150898_a(Blocks.field_150366_p)));
        rod(w, 32, 0, 8);
        TileEntityHPA hpa = (TileEntityHPA) place(w, ModBlocks.hpa, new BlockPos(34, 64, 2));
        hpa.func_70299_a(0, new ItemStack(ModItems.ironBlank));
        hpa.func_70299_a(1, new ItemStack(ModItems.electricalCarver));
        rod(w, 64, 0, 8);
        TileEntitySG sg = (TileEntitySG) place(w, ModBlocks.sg, new BlockPos(66, 64, 2));
        // SG's power is set before ticking, so that it has a demand to draw on.
        sg.setPower(100);

        // 400 at 100 a step takes 5 steps (one every 20 ticks), 300 takes 4.
        TestHost.tick(w, 80);
        // After four steps the crusher's output slot is still empty, while the assembler has
        // already made its rod and kept the carver in slot 1.
        assertTrue(hpc.func_70301_a(1).func_190926_b());
        assertEquals(100, hpc.getVoltage());
        assertSame(ModItems.ironRod, hpa.func_70301_a(2).func_77973_b());
        assertSame(ModItems.electricalCarver, hpa.func_70301_a(1).func_77973_b());
        // A fifth step finishes the crusher's 400 and fills its output.
        TestHost.tick(w, 20);
        assertSame(ModItems.ironBlank, hpc.func_70301_a(1).func_77973_b());
        assertTrue(sg.getEnergyStored() > 0);
    }

    static Object place(World w, net.minecraft.block.Block block, BlockPos pos) {
        TestHost.place(w, block, pos);
        return w.func_175625_s(pos);
    }
}
