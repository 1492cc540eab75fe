/*
 * Tests for the chunk generator, the thermal generator and the reactor, using helpers statically
 * imported from EnergyTest. Each test places the block, feeds it chunk energy, lava or fuel, ticks
 * in steps of 5, and then checks the buffer, heat, the tank, slot contents, explosions and drops.
 * The generators work on a 5-tick cycle, and the assertions trace the energy flow: what is drawn
 * or burnt, what goes to neighbouring receivers, what goes to the item slot and what stays
 * buffered. One test swaps a ModConfig static and restores it in finally, so later tests see the
 * original value.
 */
package ru.privilia.extreme_energy;

import static org.junit.Assert.*;
import static ru.privilia.extreme_energy.EnergyTest.*;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import org.junit.Test;
import ru.privilia.extreme_energy.blocks.BlockFaceActive;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModConfig;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.tile_entities.TileEntityEB;
import ru.privilia.extreme_energy.tile_entities.TileEntityNR;
import ru.privilia.extreme_energy.tile_entities.TileEntitySG;
import ru.privilia.extreme_energy.tile_entities.TileEntityTG;

/** The chunk generator, the thermal generator and the reactor. */
public class GeneratorsTest {

    static final BlockPos EAST = new BlockPos(1, 64, 0);

    static boolean active(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(BlockFaceActive.ACTIVE);
    }

    @Test
    public void chunkGeneratorDrawsChunkEnergyHeatsFeedsChargesAndIsCooledByCapsules() {
        World world = TestHost.world();
        TestHost.place(world, ModBlocks.sg, P);
        TileEntitySG sg = (TileEntitySG) world.func_175625_s(P);
        TileEntityEB eb = eb(world, EAST);
        ChunkPos chunk = new ChunkPos(P);
        // The chunk holds 1000. At power 0, 10 ticks draw nothing.
        ModUtils.addEnergyToChunk(world, chunk, 1000);
        TestHost.tick(world, 10);
        assertEquals(0, sg.getEnergyStored());
        // At power 100, each 5-tick cycle draws 100. Two cycles give 200: 100 goes to the
        // neighbouring energy block and 100 stays buffered, and heat rises 1 per cycle to 2.
        sg.setPower(100);
        TestHost.tick(world, 10);
        assertEquals(100, eb.getEnergyStored());
        assertEquals(100, sg.getEnergyStored());
        assertEquals(2, sg.getHeat());
        assertTrue(active(world, P));
        ItemStack capacitor = new ItemStack(ModItems.smallCapacitor);
        sg.func_70299_a(0, capacitor);
        sg.func_70299_a(1, new ItemStack(ModItems.fullCapsule, 2));
        // The next cycle charges the capacitor from the buffer and uses one capsule. Slot 1
        // refuses fuel, and slot 0 refuses a capsule.
        TestHost.tick(world, 5);
        assertEquals(100, stored(capacitor));
        assertEquals(1, sg.func_70301_a(1).func_190916_E());
        assertFalse(sg.func_94041_b(1, new ItemStack(ModItems.nuclearFuel)));
        assertFalse(sg.func_94041_b(0, new ItemStack(ModItems.fullCapsule)));
        // The capsule holds the heat down: no rise, 10 less per 5 ticks.
        TestHost.tick(world, 5);
        assertEquals(0, sg.getHeat());
        // Four cycles have drawn 400, so a simulated extract finds 600 left in the chunk.
        assertEquals(600, ModUtils.extractEnergyFromChunk(world, chunk, true));
        // A full buffer draws nothing from the chunk; an item that takes 50 costs only 50.
        world.func_175698_g(EAST);
        ItemStack almostFull = charged(ModItems.smallCapacitor, 9950);
        sg.func_70299_a(0, almostFull);
        while (sg.receiveEnergy(100000, false) > 0) ;
        ModUtils.addEnergyToChunk(world, chunk, 1000);
        // With the buffer full, the chunk keeps its 1000. The item takes only the 50 it lacks, so
        // the buffer ends at 100000 − 50 = 99950.
        TestHost.tick(world, 5);
        assertEquals(1000, ModUtils.extractEnergyFromChunk(world, chunk, true));
        assertEquals(10000, stored(almostFull));
        assertEquals(99950, sg.getEnergyStored());
    }

    @Test
    public void hotChunkGeneratorOverheatsIntoAnEventAndDropsVoltageModulesWhileAColdOneDropsItself() {
        World world = TestHost.world();
        TestHost.place(world, ModBlocks.sg, EAST);
        // A cold generator broken with drops leaves exactly one drop, its own block item.
        world.func_175655_b(EAST, true);
        assertEquals(1, count(drops(world), Item.func_150898_a(ModBlocks.sg)));
        assertEquals(1, drops(world).size());
        TestHost.place(world, ModBlocks.sg, P);
        TileEntitySG sg = (TileEntitySG) world.func_175625_s(P);
        ModUtils.addEnergyToChunk(world, new ChunkPos(P), 1000);
        sg.setPower(100);
        // From heat 999 at power 100, a single 5-tick cycle is enough to cause one explosion of
        // strength 3. The block is removed, and two voltage modules are dropped.
        sg.setHeat(999);
        TestHost.tick(world, 5);
        assertEquals(1, world.getExplosions().size());
        assertEquals(3F, world.getExplosions().get(0).field_77280_f, 0F);
        assertTrue(world.func_175623_d(P));
        List<ItemStack> drops = drops(world);
        assertEquals(2, count(drops, ModItems.voltageModule));
        assertEquals(1, count(drops, Item.func_150898_a(ModBlocks.sg)));
    }

    @Test
    public void thermalGeneratorTakesLavaBurnsItAndPushesEnergyThroughAnFgAndIntoSlot0() {
        World world = TestHost.world();
        TestHost.place(world, ModBlocks.tg, P);
        TileEntityTG tg = (TileEntityTG) world.func_175625_s(P);
        TileEntityEB eb = eb(world, new BlockPos(2, 64, 0));
        TestHost.place(world, ModBlocks.fg, EAST);
        EntityPlayerMP player = TestHost.player(world);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151129_at));
        // Using a bucket on the block fills the tank by 1000 and changes the held item, and the
        // block turns active.
        ModBlocks.tg.func_180639_a(world, P, world.func_180495_p(P), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertSame(Items.field_151133_ar, player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b());
        assertEquals(1000, tg.milliBuckets);
        assertTrue(active(world, P));
        // With this capabilities flag set, the same use fills another 1000 but leaves the held
        // item unchanged, as the asserts show.
        player.field_71075_bZ.field_75098_d = true;
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151129_at));
        ModBlocks.tg.func_180639_a(world, P, world.func_180495_p(P), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertSame(Items.field_151129_at, player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b());
        assertEquals(2000, tg.milliBuckets);
        // It takes 50, and only that is taken from the generator.
        ItemStack capacitor = charged(ModItems.smallCapacitor, 9950);
        tg.func_70299_a(0, capacitor);
        tg.func_70299_a(1, new ItemStack(Items.field_151129_at));
        // Per 5 ticks: find and feed the receivers, take the bucket, burn 50 mB into 500 RF,
        // charge slot 0. A receiver placed right beside it after the FG is fed too.
        TileEntityEB beside = eb(world, new BlockPos(-1, 64, 0));
        // Two cycles take the bucket from slot 1 (+1000) and burn 2 × 50 mB, so the tank holds
        // 2000 + 1000 − 100 = 2900. They make 1000 RF: 100 to the receiver beyond the FG, 100 to
        // the one beside, 50 to the capacitor, leaving 750.
        TestHost.tick(world, 10);
        assertSame(Items.field_151133_ar, tg.func_70301_a(1).func_77973_b());
        assertEquals(2900, tg.milliBuckets);
        assertEquals(100, eb.getEnergyStored());
        assertEquals(100, beside.getEnergyStored());
        assertEquals(10000, stored(capacitor));
        assertEquals(750, tg.getEnergyStored());
        // When the lava is burnt the generator goes inactive.
        TestHost.tick(world, 5 * 58);
        assertEquals(0, tg.milliBuckets);
        assertFalse(active(world, P));
        // Slot rules: any bucket in slot 1, energy items in slot 0, no voltage modules.
        assertTrue(tg.func_94041_b(1, new ItemStack(Items.field_151133_ar)));
        assertFalse(tg.func_94041_b(1, new ItemStack(ModItems.fullCapsule)));
        assertFalse(tg.func_94041_b(0, new ItemStack(Items.field_151133_ar)));
        assertFalse(tg.func_94041_b(2, new ItemStack(ModItems.voltageModule)));
    }

    @Test
    public void generatorsKeepEnergyAndTheirMeemCategoryDataThroughNbt() {
        World world = TestHost.world();
        TestHost.place(world, ModBlocks.sg, P);
        TileEntitySG sg = (TileEntitySG) world.func_175625_s(P);
        sg.func_70299_a(1, new ItemStack(ModItems.fullCapsule, 3));
        sg.func_70299_a(2, new ItemStack(ModItems.heatModule));
        sg.receiveEnergy(70, false);
        sg.setPower(40);
        sg.setHeat(7);
        // The copy is rebuilt from saved NBT. The heat module is read back as a max heat of 2000,
        // next to energy, power, heat and the capsule count.
        TileEntitySG sgCopy = (TileEntitySG) TileEntity.func_190200_a(world, sg.func_189515_b(new NBTTagCompound()));
        assertEquals(70, sgCopy.getEnergyStored());
        assertEquals(100000, sgCopy.getMaxEnergyStored());
        assertEquals(40, sgCopy.getPower());
        assertEquals(7, sgCopy.getHeat());
        assertEquals(2000, sgCopy.getMaxHeat());
        assertEquals(3, sgCopy.func_70301_a(1).func_190916_E());
        TestHost.place(world, ModBlocks.tg, EAST);
        TileEntityTG tg = (TileEntityTG) world.func_175625_s(EAST);
        // fill with simulate false puts one bucket's 1000 mB into the tank, which must survive the
        // round trip with the buffered 90.
        tg.fill(new ItemStack(Items.field_151129_at), false);
        tg.receiveEnergy(90, false);
        TileEntityTG tgCopy = (TileEntityTG) TileEntity.func_190200_a(world, tg.func_189515_b(new NBTTagCompound()));
        assertEquals(1000, tgCopy.milliBuckets);
        assertEquals(90, tgCopy.getEnergyStored());
    }

    @Test
    public void reactorBurnsFuelIntoEnergyAndHeatIsCooledByCapsulesAndChargesSlot2() {
        World world = TestHost.world();
        TestHost.place(world, ModBlocks.nr, P);
        BlockPos apart = new BlockPos(3, 64, 0);
        TestHost.place(world, ModBlocks.nr, apart);
        TileEntityNR nr = (TileEntityNR) world.func_175625_s(P);
        TileEntityNR cooled = (TileEntityNR) world.func_175625_s(apart);
        // It takes 50 more, and only that is taken from the reactor.
        ItemStack capacitor = charged(ModItems.smallCapacitor, 9950);
        nr.func_70299_a(1, new ItemStack(ModItems.nuclearFuel, 2));
        nr.func_70299_a(2, capacitor);
        cooled.func_70299_a(1, new ItemStack(ModItems.nuclearFuel));
        cooled.func_70299_a(0, new ItemStack(ModItems.fullCapsule, 2));
        // First 5 ticks load the fuel, the next 5 burn it: 250 RF and 5 heat.
        TestHost.tick(world, 10);
        assertEquals(1, nr.func_70301_a(1).func_190916_E());
        assertEquals(5, nr.getHeat());
        assertEquals(10000, stored(capacitor));
        assertEquals(200, nr.getEnergyStored());
        assertTrue(active(world, P));
        assertEquals(0, cooled.getHeat());
        assertEquals(250, cooled.getEnergyStored());
        assertEquals(1, cooled.func_70301_a(0).func_190916_E());
        // Slot rules.
        assertFalse(nr.func_94041_b(1, new ItemStack(ModItems.fullCapsule)));
        assertFalse(nr.func_94041_b(0, new ItemStack(ModItems.nuclearFuel)));
        assertFalse(nr.func_94041_b(3, new ItemStack(ModItems.voltageModule)));
        assertTrue(nr.func_94041_b(3, new ItemStack(ModItems.heatModule)));
    }

    @Test
    public void clientCopiesLeaveFuelAndItemEnergyToTheServer() {
        TestHost.world();
        // World(true) gives client-side worlds. Each case places the block, fills the given slot
        // and ticks, and the stack must keep its count and its 5000 energy.
        World client = new World(true);
        Object[][] cases = {{ModBlocks.nr, 1, new ItemStack(ModItems.nuclearFuel)}, {ModBlocks.eb, 1, charged(ModItems.smallCapacitor, 5000)},
                {ModBlocks.hvg, 0, charged(ModItems.smallCapacitor, 5000)}, {ModBlocks.ft, 0, charged(ModItems.smallCapacitor, 5000)}};
        for (Object[] c : cases) {
            // c[0] is the block, c[1] the slot index and c[2] the stack that must stay unchanged
            // on the client.
            client.func_175656_a(P, ((Block) c[0]).func_176223_P());
            ItemStack stack = (ItemStack) c[2];
            ((IInventory) client.func_175625_s(P)).func_70299_a((int) c[1], stack);
            TestHost.tick(client, 10);
            assertEquals(c[0].toString(), 1, stack.func_190916_E());
            if (stack.func_77973_b() != ModItems.nuclearFuel) assertEquals(c[0].toString(), 5000, stored(stack));
            client.func_175698_g(P);
        }
    }

    @Test
    public void overheatedReactorExplodesNuclearOrOrdinaryByConfigAndDropsHeatModules() {
        // The config static is saved here and restored in finally, so a failing case cannot leak
        // the changed setting into other tests.
        boolean nuclear = ModConfig.nuclearExplosionReactor;
        try {
            for (boolean config : new boolean[] {true, false}) {
                ModConfig.nuclearExplosionReactor = config;
                World world = TestHost.world();
                TestHost.place(world, ModBlocks.nr, P);
                TileEntityNR nr = (TileEntityNR) world.func_175625_s(P);
                // An idle reactor first cools by 1.
                nr.setHeat(nr.getMaxHeat() + 1);
                TestHost.tick(world, 5);
                assertEquals(1, world.getExplosions().size());
                // Strength is 20 with nuclear explosions on and 1 with them off. Either way the
                // block is gone, two heat modules drop, and the reactor item does not.
                assertEquals(config ? 20F : 1F, world.getExplosions().get(0).field_77280_f, 0F);
                assertTrue(world.func_175623_d(P));
                assertEquals(2, count(drops(world), ModItems.heatModule));
                assertEquals(0, count(drops(world), Item.func_150898_a(ModBlocks.nr)));
            }
        } finally {
            ModConfig.nuclearExplosionReactor = nuclear;
        }
    }
}
