/*
 * Loads the mod and checks each entry of Reference.ExtremeEnergyBlocks: it must be registered
 * under the mod id with an ItemBlock, be placeable through that item, and have a tile entity
 * exactly when its block provides one. The test then checks the number of entries, looks up one
 * block by the literal id, and checks that several items the machines use are the registered
 * instances.
 */
package ru.privilia.extreme_energy;

import static org.junit.Assert.*;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Test;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;

public class StartTest {

    @Test
    public void loadingTheModRegistersEveryBlockWithItsTileEntityAndTheItemsTheMachinesUse() {
        World world = TestHost.world();
        assertNotNull(ExtremeEnergy.instance);
        int x = 0;
        for (Reference.ExtremeEnergyBlocks entry : Reference.ExtremeEnergyBlocks.values()) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(Reference.MOD_ID, entry.getRegistryName()));
            assertNotNull(entry.name(), block);
            assertTrue(entry.name(), Item.func_150898_a(block) instanceof ItemBlock);
            // Placing blocks 3 apart along x keeps each placement off the others.
            BlockPos pos = new BlockPos(x += 3, 64, 0);
            TestHost.place(world, block, pos);
            assertSame(entry.name(), block, world.func_180495_p(pos).func_177230_c());
            // A tile entity must exist for each ITileEntityProvider block and for no other block.
            assertEquals(entry.name(), block instanceof ITileEntityProvider, world.func_175625_s(pos) != null);
        }
        // Adding or removing a block entry changes this count, so it must be kept in step.
        assertEquals(22, Reference.ExtremeEnergyBlocks.values().length);
        // The same registry lookup with the literal namespace meem must return ModBlocks.hvg.
        assertSame(ModBlocks.hvg, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("meem", "hvg")));
        for (Item item : new Item[] {ModItems.smallCapacitor, ModItems.voltageModule, ModItems.fullCapsule, ModItems.nuclearFuel,
                ModItems.electricalCarver, ModItems.crystalActive, ModItems.baseImplant, ModItems.lifeModule})
            assertSame(item, ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
    }
}
