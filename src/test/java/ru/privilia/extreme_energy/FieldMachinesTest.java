/*
 * Integration tests for field creators and the machines that link to them. Each test builds a
 * fresh TestHost world, places blocks, fills slots, switches a redstone source and ticks, then
 * asserts on links, slots, energy and the ACTIVE block state. The helpers place a block and return
 * its tile entity, power a generator at GEN, fill a generator's buffer or an energy item to full,
 * and count the links a creator writes into its NBT. Several assertions trace a per-tick cost of
 * voltage plus distance, divided by one plus the number of loss modules, so the tick counts in
 * each test matter.
 */
package ru.privilia.extreme_energy;

import static org.junit.Assert.*;

import cofh.redstoneflux.api.IEnergyContainerItem;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.Test;
import ru.privilia.extreme_energy.blocks.BlockFaceActive;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.tile_entities.*;

/** Field creators (HVG, FT) driving the field machines (HTF, HPC, HPA, HAS, FTR) in a world. */
public class FieldMachinesTest {

    /**
     * GEN holds the creator. NEXT is one block east, at distance 1, which is inside the default
     * radius. POWER is one block west and is the redstone source that switches the generator at
     * GEN.
     */
    static final BlockPos GEN = new BlockPos(0, 64, 0), NEXT = new BlockPos(1, 64, 0), POWER = new BlockPos(-1, 64, 0);

    /**
     * Places the block through TestHost, then reads back the tile entity at the same position. The
     * cast is unchecked, so asking for the wrong T only fails where the caller assigns the result.
     */
    static <T extends TileEntity> T place(World w, Block block, BlockPos pos) {
        TestHost.place(w, block, pos);
        @SuppressWarnings("unchecked") T te = (T) w.func_175625_s(pos);
        return te;
    }

    /** A powered HVG at GEN. */
    static TileEntityHVG generator(World w) {
        TileEntityHVG hvg = place(w, ModBlocks.hvg, GEN);
        // Power is switched on after the block exists. Machines placed later still link, because
        // they join a field that is already running.
        w.setPowerSource(POWER, true);
        return hvg;
    }

    /**
     * receiveEnergy accepts at most a per-call rate (400 in the module test), so the loop
     * subtracts what was accepted until the requested amount is in. Callers keep energy within
     * free capacity, because a call that accepts 0 would never end the loop.
     */
    static void feed(TileEntityHVG hvg, int energy) {
        while (energy > 0) energy -= hvg.receiveEnergy(energy, false);
    }

    /**
     * Repeats a non-simulated receive until the item accepts nothing, so the stack ends full
     * whatever the item's per-call rate is. The item must implement IEnergyContainerItem.
     */
    static ItemStack charged(Item item) {
        ItemStack stack = new ItemStack(item);
        while (((IEnergyContainerItem) item).receiveEnergy(stack, Integer.MAX_VALUE, false) > 0);
        return stack;
    }

    static ItemStack stack(Block block, int n) {
        return new ItemStack(Item.func_150898_a(block), n);
    }

    static boolean active(World w, BlockPos pos) {
        return w.func_180495_p(pos).func_177229_b(BlockFaceActive.ACTIVE);
    }

    /** The linked positions, as the generator saves them. */
    static int links(TileEntity creator) {
        // Saves the creator into a fresh compound and counts the entries of the "links" list,
        // which has tag type 10 (compounds), inside "meemCategory". This reads the persisted links
        // rather than in-memory state.
        return creator.func_189515_b(new NBTTagCompound()).func_74775_l("meemCategory").func_150295_c("links", 10).func_74745_c();
    }

    @Test
    public void poweredGeneratorLinksFurnaceInRadiusSmeltsAndPowerOffUnlinksAndPutsOutFires() {
        World w = TestHost.world();
        TileEntityHVG hvg = generator(w);
        hvg.func_70299_a(0, charged(ModItems.smallCapacitor));
        // NEXT is at distance 1 and links. The furnace at (0,64,2) is at distance 2 and stays
        // unlinked under the default radius.
        TileEntityHTF htf = place(w, ModBlocks.htf, NEXT);
        TileEntityHTF far = place(w, ModBlocks.htf, new BlockPos(0, 64, 2));
        htf.func_70299_a(0, stack(Blocks.field_150366_p, 2));
        far.func_70299_a(0, stack(Blocks.field_150366_p, 1));
        assertEquals(GEN, htf.getLink());
        assertNull("radius 1 does not reach 2 blocks", far.getLink());

        // After 100 ticks the near furnace is burning and the field has placed its block event
        // above it. The unlinked furnace has not started.
        TestHost.tick(w, 100);
        assertTrue(active(w, NEXT));
        assertTrue(htf.burnPhase > 0);
        assertEquals(0, far.burnPhase);
        assertSame("block event above the linked furnace", Blocks.field_150480_ab, w.func_180495_p(NEXT.func_177984_a()).func_177230_c());
        // By tick 400 both input items are smelted into slot 1, slot 0 is empty and the furnace
        // has gone inactive. The capacitor in the generator's slot 0 still leaves it some energy.
        TestHost.tick(w, 300);
        assertSame(Items.field_151042_j, htf.func_70301_a(1).func_77973_b());
        assertEquals(2, htf.func_70301_a(1).func_190916_E());
        assertTrue(htf.func_70301_a(0).func_190926_b());
        assertFalse(active(w, NEXT));
        assertTrue(far.func_70301_a(1).func_190926_b());
        assertTrue(hvg.getEnergyStored() > 0);

        // Cutting redstone unlinks the receiver, empties the saved link list and clears the block
        // above NEXT.
        w.setPowerSource(POWER, false);
        assertNull(htf.getLink());
        assertEquals(0, links(hvg));
        assertTrue(w.func_175623_d(NEXT.func_177984_a()));
    }

    @Test
    public void generatorModulesSetVoltageRadiusLossCapacityReceiveRateAndSecurity() {
        World w = TestHost.world();
        TileEntityHVG hvg = generator(w);
        // Modules fill slots 1 to 5. The checks below show one voltage module per generator, a
        // security module accepted in slot 5, and slot 0 taking an energy item but no module.
        hvg.func_70299_a(1, new ItemStack(ModItems.voltageModule));
        hvg.func_70299_a(2, new ItemStack(ModItems.radiusModule));
        hvg.func_70299_a(3, new ItemStack(ModItems.lossReduceModule, 2));
        hvg.func_70299_a(4, new ItemStack(ModItems.capacityModule));
        hvg.func_70299_a(5, new ItemStack(ModItems.conductionModule));
        assertFalse("second voltage module refused", hvg.func_94041_b(5, new ItemStack(ModItems.voltageModule)));
        assertTrue(hvg.func_94041_b(5, new ItemStack(ModItems.securityModule)));
        assertFalse(hvg.func_94041_b(0, new ItemStack(ModItems.voltageModule)));
        assertTrue(hvg.func_94041_b(0, new ItemStack(ModItems.crystalActive)));
        // The capacity module raises storage to 200000, and the conduction module sets the
        // accepted rate to 400 per call.
        assertEquals(200000, hvg.getMaxEnergyStored());
        assertEquals(400, hvg.receiveEnergy(100000, true));

        // A radius module allows radius 12, and a voltage module allows 1000. The furnace at
        // distance 12 carries its own voltage module and reads 300 from the field.
        hvg.setRadius(12);
        hvg.setVoltage(1000);
        feed(hvg, 20000);
        BlockPos pos = new BlockPos(12, 64, 0);
        TileEntityHTF htf = place(w, ModBlocks.htf, pos);
        htf.func_70299_a(2, new ItemStack(ModItems.voltageModule));
        htf.func_70299_a(0, stack(Blocks.field_150366_p, 1));
        assertEquals(GEN, htf.getLink());
        // The first tick starts the job, so the cost is measured over the second tick: 300 + 12 /
        // (1 + 2) = 300 + 4 = 304.
        TestHost.tick(w, 1);
        int before = hvg.getEnergyStored();
        TestHost.tick(w, 1);
        assertEquals(300, htf.getVoltage());
        assertEquals("voltage 300 + distance 12 / (1 + 2 loss modules)", 304, before - hvg.getEnergyStored());

        // Replacing the conduction module in slot 5 with a security module stops block events, so
        // after 100 ticks the space above the furnace is still air.
        hvg.func_70299_a(5, new ItemStack(ModItems.securityModule));
        TestHost.tick(w, 100);
        assertTrue("security module: no block events", w.func_175623_d(pos.func_177984_a()));
    }

    @Test
    public void transmitterDrivesFurnaceAtVoltage100InRadius5FromItsSlot() {
        World w = TestHost.world();
        // The transmitter draws from a big capacitor in its own slot 0 instead of a buffer. It
        // gives voltage 100 and radius 5, so the furnace at distance 5 links and the one at 6 does
        // not.
        TileEntityFT ft = place(w, ModBlocks.ft, GEN);
        ItemStack capacitor = charged(ModItems.bigCapacitor);
        ft.func_70299_a(0, capacitor);
        w.setPowerSource(POWER, true);
        BlockPos pos = new BlockPos(0, 64, 5);
        TileEntityHTF htf = place(w, ModBlocks.htf, pos);
        htf.func_70299_a(0, stack(Blocks.field_150366_p, 1));
        assertEquals(GEN, htf.getLink());
        TileEntityHTF outside = place(w, ModBlocks.htf, new BlockPos(0, 64, 6));
        assertNull(outside.getLink());

        // 200 ticks smelt one item at voltage 100, and the capacitor has dropped below the 1000000
        // it held when charged.
        TestHost.tick(w, 200);
        assertEquals(100, htf.getVoltage());
        assertEquals(1, htf.func_70301_a(1).func_190916_E());
        assertTrue(((IEnergyContainerItem) capacitor.func_77973_b()).getEnergyStored(capacitor) < 1000000);
        w.setPowerSource(POWER, false);
        assertNull(htf.getLink());
    }

    @Test
    public void crusherFillsBothOutputsAndAssemblerKeepsCarverWhenRecipeEnergyIsSpent() {
        World w = TestHost.world();
        TileEntityHVG hvg = generator(w);
        hvg.setVoltage(150);
        feed(hvg, 50000);
        TileEntityHPC hpc = place(w, ModBlocks.hpc, NEXT);
        TileEntityHPA hpa = place(w, ModBlocks.hpa, new BlockPos(0, 64, 1));
        // A second crusher sits above the generator at distance 1 with a different input, so the
        // same field runs both jobs with different energy needs.
        TileEntityHPC uranium = place(w, ModBlocks.hpc, new BlockPos(0, 65, 0));
        hpc.func_70299_a(0, stack(Blocks.field_150366_p, 1));
        uranium.func_70299_a(0, stack(ModBlocks.uraniumOre, 1));
        hpa.func_70299_a(0, new ItemStack(ModItems.ironBlank));
        hpa.func_70299_a(1, new ItemStack(ModItems.electricalCarver));

        // Tick 1 starts the jobs, each later tick takes 150: 300 needs 3 steps, 400 needs 3, 800 needs 6.
        TestHost.tick(w, 3);
        assertTrue(hpa.func_70301_a(2).func_190926_b());
        assertTrue(active(w, NEXT));
        // Tick 4 finishes the 300 and 400 jobs. The assembler keeps its carver in slot 1, and the
        // crusher puts one item in each output slot.
        TestHost.tick(w, 1);
        assertSame(ModItems.ironRod, hpa.func_70301_a(2).func_77973_b());
        assertTrue(hpa.func_70301_a(0).func_190926_b());
        assertSame("the carver is a tool", ModItems.electricalCarver, hpa.func_70301_a(1).func_77973_b());
        assertSame(ModItems.ironBlank, hpc.func_70301_a(1).func_77973_b());
        assertEquals(1, hpc.func_70301_a(1).func_190916_E());
        assertEquals(1, hpc.func_70301_a(2).func_190916_E());
        assertTrue(hpc.func_70301_a(0).func_190926_b());
        assertFalse(active(w, NEXT));
        // 800 / 150 rounds up to 6 steps after the starting tick, so slot 1 is still empty at tick
        // 6 and filled at tick 7.
        TestHost.tick(w, 2);
        assertTrue(uranium.func_70301_a(1).func_190926_b());
        TestHost.tick(w, 1);
        assertSame(ModItems.uranium, uranium.func_70301_a(1).func_77973_b());
    }

    @Test
    public void assemblerOnFieldShowsProgressPhasesAndActiveWhileWorking() {
        World w = TestHost.world();
        TileEntityHVG hvg = generator(w);
        hvg.setVoltage(150);
        feed(hvg, 50000);
        TileEntityHAS has = place(w, ModBlocks.has, NEXT);
        has.func_70299_a(0, new ItemStack(ModItems.ironBlank));
        has.func_70299_a(1, new ItemStack(ModItems.ironBlank));
        assertEquals(GEN, has.getLink());
        TestHost.tick(w, 2);
        assertTrue(active(w, NEXT));
        // After the start tick one step of 150 is done: 150 / 600 × 30 = 7.5, shown as phase 8.
        assertEquals("150 of 600 in 30 phases", 8, has.workPhase);
        // Five ticks in total reach 600, which is phase 30. The output appears on tick 6, after
        // which the phase resets to 0 and the block goes inactive.
        TestHost.tick(w, 3);
        assertEquals(30, has.workPhase);
        assertTrue(has.func_70301_a(2).func_190926_b());
        TestHost.tick(w, 1);
        assertSame(ModItems.ironCylinder, has.func_70301_a(2).func_77973_b());
        assertTrue(has.func_70301_a(0).func_190926_b() && has.func_70301_a(1).func_190926_b());
        assertFalse(active(w, NEXT));
        assertEquals(0, has.workPhase);

        // A voltage module in slot 3 lets it take 300.
        has.func_70298_a(2, 1);
        has.func_70299_a(3, new ItemStack(ModItems.voltageModule));
        hvg.func_70299_a(1, new ItemStack(ModItems.voltageModule));
        hvg.setVoltage(300);
        has.func_70299_a(0, new ItemStack(ModItems.copperBlank));
        has.func_70299_a(1, new ItemStack(ModItems.electricalCarver));
        // Two ticks start the 300-energy job at voltage 300, and tick 3 completes it. The carver
        // stays in slot 1.
        TestHost.tick(w, 2);
        assertEquals(300, has.getVoltage());
        TestHost.tick(w, 1);
        assertSame(ModItems.copperWires, has.func_70301_a(2).func_77973_b());
        assertSame(ModItems.electricalCarver, has.func_70301_a(1).func_77973_b());
    }

    @Test
    public void fieldReceiverChargesItsItemOnlyWhileRedstoneMakesItActive() {
        World w = TestHost.world();
        TileEntityHVG hvg = generator(w);
        // The radius module lets the generator run at radius 3, so a receiver placed at distance 3
        // links at once.
        hvg.func_70299_a(2, new ItemStack(ModItems.radiusModule));
        hvg.setRadius(3);
        BlockPos pos = new BlockPos(3, 64, 0), power = new BlockPos(4, 64, 0);
        TileEntityFTR ftr = place(w, ModBlocks.ftr, pos);
        ItemStack capacitor = new ItemStack(ModItems.smallCapacitor);
        ftr.func_70299_a(0, capacitor);
        assertEquals("placed in a running field it is linked", GEN, ftr.getLink());
        feed(hvg, 1000);
        // Without its own redstone the receiver charges nothing, and the generator's 1000 stays
        // whole.
        TestHost.tick(w, 10);
        IEnergyContainerItem item = (IEnergyContainerItem) capacitor.func_77973_b();
        assertEquals(0, item.getEnergyStored(capacitor));
        assertEquals("a receiver that is not working costs nothing", 1000, hvg.getEnergyStored());

        // The receiver's own source at (4,64,0) makes it active. It charges 10 per tick, and each
        // tick costs 10 + 3 = 13, so 10 ticks take 130.
        w.setPowerSource(power, true);
        TestHost.tick(w, 10);
        assertEquals("10 RF per tick at voltage 10", 100, item.getEnergyStored(capacitor));
        assertEquals("voltage 10 + distance 3", 1000 - 10 * 13, hvg.getEnergyStored());
        // With the source off, the charge stays at 100.
        w.setPowerSource(power, false);
        TestHost.tick(w, 10);
        assertEquals(100, item.getEnergyStored(capacitor));
    }

    @Test
    public void creatorWithTooLittleEnergyStopsUntilAnRfSenderFeedsIt() {
        World w = TestHost.world();
        TileEntityHVG hvg = generator(w);
        // One tick at the default voltage 10 from distance 1 costs 11, so 10 stored never runs a
        // tick and the furnace never starts.
        feed(hvg, 10);
        TileEntityHTF htf = place(w, ModBlocks.htf, NEXT);
        htf.func_70299_a(0, stack(Blocks.field_150366_p, 1));
        TestHost.tick(w, 20);
        assertEquals("10 is less than one tick's 11", 10, hvg.getEnergyStored());
        assertEquals(0, htf.burnPhase);

        // An energy block facing the generator (placed by a player looking south, it faces north).
        TileEntityEB eb = place(w, ModBlocks.eb, new BlockPos(0, 64, 1));
        // The energy block holds 10000 and sends up to 100 per extract into the generator, which
        // restarts the furnace within 40 ticks.
        eb.setEnergy(10000);
        eb.setExtract(100);
        TestHost.tick(w, 40);
        assertTrue(htf.burnPhase > 0);
        assertTrue(eb.getEnergyStored() < 10000);
    }

    @Test
    public void fullOrForeignOutputStopsTheMachineAndCostsNothing() {
        World w = TestHost.world();
        TileEntityHVG hvg = generator(w);
        feed(hvg, 1000);
        TileEntityHTF htf = place(w, ModBlocks.htf, NEXT);
        htf.func_70299_a(0, stack(Blocks.field_150366_p, 1));
        // A full slot 1 in the furnace and a foreign stack in the assembler's slot 2 keep both
        // machines from starting. The generator's 1000 is untouched after 10 ticks.
        htf.func_70299_a(1, new ItemStack(Items.field_151042_j, 64));
        BlockPos hasPos = new BlockPos(0, 64, 1);
        TileEntityHAS has = place(w, ModBlocks.has, hasPos);
        has.func_70299_a(0, new ItemStack(ModItems.ironBlank));
        has.func_70299_a(1, new ItemStack(ModItems.ironBlank));
        has.func_70299_a(2, stack(Blocks.field_150348_b, 1));
        TestHost.tick(w, 10);
        assertFalse(htf.isBurn || has.isWork || active(w, NEXT) || active(w, hasPos));
        assertEquals(1000, hvg.getEnergyStored());

        // Clearing those outputs lets both machines start within 2 ticks and draw energy again.
        htf.func_70298_a(1, 64);
        has.func_70298_a(2, 1);
        TestHost.tick(w, 2);
        assertTrue(htf.isBurn && has.isWork && active(w, NEXT) && active(w, hasPos));
        assertTrue(hvg.getEnergyStored() < 1000);
    }

    @Test
    public void activeFlagSurvivesTheMetaItIsSavedAs() {
        TestHost.world();
        for (Block block : new Block[] {ModBlocks.hvg, ModBlocks.ft, ModBlocks.ftr, ModBlocks.nr})
            for (boolean active : new boolean[] {true, false}) {
                // Each block with an ACTIVE property must map state to meta and back to the
                // identical state instance, for both values.
                IBlockState state = block.func_176223_P().func_177226_a(BlockFaceActive.ACTIVE, active);
                assertSame(block + " " + active, state, block.func_176203_a(block.func_176201_c(state)));
            }
    }

    @Test
    public void runningGeneratorAndAssemblerGoOnAfterNbtRoundTrip() {
        World w = TestHost.world();
        TileEntityHVG hvg = generator(w);
        hvg.setVoltage(150);
        feed(hvg, 50000);
        hvg.func_70299_a(1, new ItemStack(ModItems.capacityModule));
        TileEntityHAS has = place(w, ModBlocks.has, NEXT);
        has.func_70299_a(0, new ItemStack(ModItems.ironBlank));
        has.func_70299_a(1, new ItemStack(ModItems.ironBlank));
        // The start tick plus two steps of 150 put 300 of 600 done, which is phase 15, before
        // saving.
        TestHost.tick(w, 3);
        int energy = hvg.getEnergyStored();

        // Copies are rebuilt from the saved NBT and installed at GEN and NEXT. Energy, the
        // capacity from the module, the link list, the link, the running flag and the phase must
        // all survive.
        TileEntityHVG hvgCopy = (TileEntityHVG) TileEntity.func_190200_a(w, hvg.func_189515_b(new NBTTagCompound()));
        TileEntityHAS hasCopy = (TileEntityHAS) TileEntity.func_190200_a(w, has.func_189515_b(new NBTTagCompound()));
        w.func_175690_a(GEN, hvgCopy);
        w.func_175690_a(NEXT, hasCopy);
        assertEquals(energy, hvgCopy.getEnergyStored());
        assertEquals(200000, hvgCopy.getMaxEnergyStored());
        assertSame(ModItems.capacityModule, hvgCopy.func_70301_a(1).func_77973_b());
        assertEquals(1, links(hvgCopy));
        assertEquals(GEN, hasCopy.getLink());
        assertTrue(hasCopy.isWork);
        assertEquals(15, hasCopy.workPhase);
        // Two more steps bring the job to 600 and the third tick outputs. Each of the 3 ticks
        // costs 150 + 1 for distance, so 453 in total.
        TestHost.tick(w, 2);
        assertTrue(hasCopy.func_70301_a(2).func_190926_b());
        TestHost.tick(w, 1);
        assertSame(ModItems.ironCylinder, hasCopy.func_70301_a(2).func_77973_b());
        assertEquals(energy - 3 * 151, hvgCopy.getEnergyStored());
    }

    @Test
    public void breakingLinkedReceiverUnlinksItAndEveryMachineDropsItsContents() {
        World w = TestHost.world();
        TileEntityHVG hvg = generator(w);
        place(w, ModBlocks.htf, NEXT);
        BlockPos other = new BlockPos(0, 64, 1);
        TileEntityHTF htf = place(w, ModBlocks.htf, other);
        assertEquals(2, links(hvg));
        // Breaking one linked furnace removes only its entry, and the other furnace keeps getting
        // block events.
        w.func_175655_b(NEXT, true);
        assertEquals(1, links(hvg));
        TestHost.tick(w, 100);
        assertFalse(w.func_175623_d(other.func_177984_a()));
        // Breaking the generator unlinks the remaining receiver and clears the block above it.
        w.func_175655_b(GEN, true);
        assertNull("breaking the generator unlinks its receivers", htf.getLink());
        assertTrue("and puts out its fires", w.func_175623_d(other.func_177984_a()));

        Block[] machines = {ModBlocks.hvg, ModBlocks.ft, ModBlocks.htf, ModBlocks.hpc, ModBlocks.hpa, ModBlocks.has, ModBlocks.ftr};
        for (int i = 0; i < machines.length; i++) {
            // Positions 3 blocks apart keep each machine outside the others' reach.
            BlockPos pos = new BlockPos(10 + 3 * i, 64, 10);
            IInventory inv = place(w, machines[i], pos);
            inv.func_70299_a(0, charged(ModItems.capacitor));
            w.func_175655_b(pos, true);
            assertTrue(machines[i].getRegistryName().toString(), w.func_175623_d(pos));
            boolean dropped = false;
            // Scans live item entities for the capacitor. Each one found is flagged so the next
            // machine's check cannot count the same drop.
            for (Entity e : w.field_72996_f) {
                if (e instanceof EntityItem && !e.field_70128_L && ((EntityItem) e).func_92059_d().func_77973_b() == ModItems.capacitor) {
                    dropped = true;
                    e.field_70128_L = true;
                }
            }
            assertTrue(machines[i].getRegistryName().toString(), dropped);
        }
    }
}
