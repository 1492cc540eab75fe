/*
 * JUnit tests of the energy block (EB): each test makes its own world through TestHost, places EB,
 * FG and HVG blocks, runs ticks, and checks stored energy, item charges, module limits, slot rules
 * and what a broken block drops. The static helpers place an EB and return its tile entity, build
 * pre-charged item stacks, read a stack's charge, and collect and count dropped items. The only
 * state the tests share is the constant position P.
 */
package ru.privilia.extreme_energy;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import cofh.redstoneflux.api.IEnergyContainerItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.Test;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.tile_entities.TileEntityEB;
import ru.privilia.extreme_energy.tile_entities.TileEntityHVG;

/** The energy block, the sender/FG network, capacitors and crystals. */
public class EnergyTest {

    /**
     * Other positions are z offsets from P; negative z is north, the side an EB's front faces
     * here.
     */
    static final BlockPos P = new BlockPos(0, 64, 0);

    static TileEntityEB eb(World world, BlockPos pos) {
        TestHost.place(world, ModBlocks.eb, pos);
        // The cast throws ClassCastException unless placing ModBlocks.eb leaves a TileEntityEB at
        // pos.
        return (TileEntityEB) world.func_175625_s(pos);
    }

    static ItemStack charged(Item item, int energy) {
        ItemStack stack = new ItemStack(item);
        // The charge goes under the "energy" key of the stack's tag, and the assertions read it
        // back through stored(). For example, charged(smallCapacitor, 10000) reads as 10000.
        ModUtils.getNotNullTag(stack).func_74768_a("energy", energy);
        return stack;
    }

    static int stored(ItemStack stack) {
        return ((IEnergyContainerItem) stack.func_77973_b()).getEnergyStored(stack);
    }

    static List<ItemStack> drops(World world) {
        List<ItemStack> drops = new ArrayList<>();
        // Every EntityItem in the world's loaded entity list counts, so items dropped earlier in
        // the same world are included too.
        for (Entity entity : world.field_72996_f)
            if (entity instanceof EntityItem) drops.add(((EntityItem) entity).func_92059_d());
        return drops;
    }

    static int count(List<ItemStack> drops, Item item) {
        int n = 0;
        for (ItemStack stack : drops)
            if (stack.func_77973_b() == item) n += stack.func_190916_E();
        return n;
    }

    @Test
    public void senderFeedsReceiversThroughFgChainSearchedAgainEveryCycle() {
        World world = TestHost.world();
        // Placed by a player looking south, an EB's front (its output) faces north.
        TileEntityEB sender = eb(world, P);
        TileEntityEB receiver = eb(world, new BlockPos(0, 64, -3));
        // A module makes it take 1000 + 300 per call, more than it is offered.
        receiver.func_70299_a(3, new ItemStack(ModItems.conductionModule));
        TileEntityEB behind = eb(world, new BlockPos(0, 64, 1));
        sender.setEnergy(9000);
        sender.setExtract(300);
        TestHost.tick(world, 10);
        // Without FGs between them, ten ticks give the receiver nothing.
        assertEquals(0, receiver.getEnergyStored());
        TestHost.place(world, ModBlocks.fg, new BlockPos(0, 64, -1));
        TestHost.place(world, ModBlocks.fg, new BlockPos(0, 64, -2));
        // Two FGs between: cableCount 3, so 300 / 3 per 5 ticks.
        TestHost.tick(world, 10);
        // Two cycles of 100 each give the receiver 200 and take the sender from 9000 to 8800. The
        // block at the sender's back gets nothing.
        assertEquals(200, receiver.getEnergyStored());
        assertEquals(8800, sender.getEnergyStored());
        assertEquals(0, behind.getEnergyStored());
        // A receiver placed beside the chain later is fed; breaking the first FG cuts both off.
        BlockPos beside = new BlockPos(1, 64, -2);
        TestHost.place(world, ModBlocks.hvg, beside);
        TileEntityHVG hvg = (TileEntityHVG) world.func_175625_s(beside);
        TestHost.tick(world, 5);
        // One cycle gives the HVG beside the chain 100.
        assertEquals(100, hvg.getEnergyStored());
        world.func_175655_b(new BlockPos(0, 64, -1), false);
        TestHost.tick(world, 10);
        // The HVG still holds 100 and the receiver 200 + 100 = 300, both from the cycle before the
        // break. After the first FG is gone, neither is fed.
        assertEquals(100, hvg.getEnergyStored());
        assertEquals(300, receiver.getEnergyStored());
    }

    @Test
    public void energyBlockTakesRfExceptThroughItsFrontAndChargesAndDrainsItemsInItsSlots() {
        World world = TestHost.world();
        TileEntityEB te = eb(world, P);
        // The first cycle's search reads the front.
        TestHost.tick(world, 5);
        // The north face is the front, so it refuses RF; the south face takes all 50.
        assertEquals(0, te.receiveEnergy(EnumFacing.NORTH, 50, false));
        assertEquals(50, te.receiveEnergy(EnumFacing.SOUTH, 50, false));
        te.setEnergy(5000);
        ItemStack empty = new ItemStack(ModItems.smallCapacitor);
        ItemStack full = charged(ModItems.smallCapacitor, 10000);
        te.func_70299_a(0, empty);
        te.func_70299_a(1, full);
        TestHost.tick(world, 5);
        // Small capacitor: 100 per call in and out; damage follows capacity - energy.
        assertEquals(100, stored(empty));
        // Damage is capacity minus energy: 10000 - 100 = 9900.
        assertEquals(9900, empty.func_77952_i());
        assertEquals(9900, stored(full));
        // In one cycle the block takes 100 from the full capacitor in slot 1 and gives 100 to slot
        // 0, so its own total stays 5000.
        assertEquals(5000, te.getEnergyStored());
        // setMaxExtract limits what slot 0 gets.
        ItemStack big = new ItemStack(ModItems.bigCapacitor);
        te.func_70299_a(0, big);
        te.func_70299_a(1, ItemStack.field_190927_a);
        te.setMaxExtract(250);
        TestHost.tick(world, 5);
        // After setMaxExtract(250), one cycle puts 250 into the big capacitor.
        assertEquals(250, stored(big));
    }

    @Test
    public void crystalsGiveTheirChargeTakeNoneAndAreUsedUpWhenEmpty() {
        World world = TestHost.world();
        TileEntityEB te = eb(world, P);
        te.setEnergy(5000);
        ItemStack crystals = new ItemStack(ModItems.smallCrystalActive, 2);
        ItemStack toCharge = new ItemStack(ModItems.smallCrystalActive);
        te.func_70299_a(1, crystals);
        te.func_70299_a(0, toCharge);
        // The EB takes 1000 per 5 ticks; a small crystal holds 10000.
        TestHost.tick(world, 50);
        // Fifty ticks are ten cycles of 1000, so 5000 + 10000 = 15000. This empties the first
        // crystal, which is used up.
        assertEquals(15000, te.getEnergyStored());
        assertEquals(1, crystals.func_190916_E());
        assertEquals(10000, stored(crystals));
        // The crystal in slot 0 still reads 10000, so it took no charge from the block.
        assertEquals(10000, stored(toCharge));
        TestHost.tick(world, 50);
        assertTrue(te.func_70301_a(1).func_190926_b());
        // Ten more cycles drain the second crystal and leave slot 1 empty: 15000 + 10000 = 25000.
        assertEquals(25000, te.getEnergyStored());
    }

    @Test
    public void modulesScaleTheEnergyBlockAndRemovingCapacityClampsTheStoredEnergy() {
        World world = TestHost.world();
        TileEntityEB te = eb(world, P);
        TestHost.tick(world, 1);
        te.func_70299_a(2, new ItemStack(ModItems.capacityModule, 2));
        te.func_70299_a(3, new ItemStack(ModItems.conductionModule));
        // Two capacity modules: 100000 + 2 × 100000 = 300000.
        assertEquals(300000, te.getMaxEnergyStored());
        // One conduction module caps a single call at 1000 + 300 = 1300 of the 5000 offered.
        assertEquals(1300, te.receiveEnergy(EnumFacing.SOUTH, 5000, false));
        te.setEnergy(250000);
        te.func_70304_b(2);
        // Taking the capacity modules out drops capacity to 100000, and the stored 250000 is
        // clamped to that.
        assertEquals(100000, te.getEnergyStored());
        // A full buffer takes nothing, a full capacitor neither.
        assertEquals(0, te.receiveEnergy(EnumFacing.SOUTH, 100, false));
        ItemStack full = charged(ModItems.smallCapacitor, 10000);
        assertEquals(0, ((IEnergyContainerItem) ModItems.smallCapacitor).receiveEnergy(full, 100, false));
        assertEquals(0, ((IEnergyContainerItem) ModItems.smallCrystalActive).receiveEnergy(new ItemStack(ModItems.smallCrystalActive), 100, false));
        // Slot rules.
        assertTrue(te.func_94041_b(0, new ItemStack(ModItems.capacitor)));
        assertFalse(te.func_94041_b(1, new ItemStack(ModItems.capacityModule)));
        assertFalse(te.func_94041_b(2, new ItemStack(ModItems.voltageModule)));
        assertFalse(te.func_94041_b(2, new ItemStack(ModItems.conductionModule)));
        assertTrue(te.func_94041_b(2, new ItemStack(ModItems.capacityModule)));
    }

    @Test
    public void brokenEnergyBlockDropsOneItemKeepingEnergyAndModulesThatPlacingRestores() {
        World world = TestHost.world();
        TileEntityEB te = eb(world, P);
        te.func_70299_a(2, new ItemStack(ModItems.capacityModule, 2));
        te.func_70299_a(0, new ItemStack(ModItems.smallCapacitor));
        te.setEnergy(150000);
        world.func_175655_b(P, true);
        List<ItemStack> drops = drops(world);
        assertEquals(1, count(drops, Item.func_150898_a(ModBlocks.eb)));
        // The capacitor in slot 0 drops as its own item. The capacity modules do not drop; they
        // stay on the block's item, as the tooltip check shows.
        assertEquals(1, count(drops, ModItems.smallCapacitor));
        assertEquals(0, count(drops, ModItems.capacityModule));
        ItemStack item = null;
        for (ItemStack stack : drops)
            if (stack.func_77973_b() == Item.func_150898_a(ModBlocks.eb)) item = stack;
        List<String> tooltip = new ArrayList<>();
        ModBlocks.eb.func_190948_a(item, world, tooltip, null);
        // The tooltip list is the assertion message, so a failure prints its lines.
        assertTrue(tooltip.toString(), tooltip.contains("150000/300000 RF") && tooltip.contains("2 capacity modules"));
        BlockPos pos = P.func_177984_a();
        ((ItemBlock) item.func_77973_b()).placeBlockAt(item, TestHost.player(world), world, pos, EnumFacing.UP, 0.5F, 1F, 0.5F,
                ModBlocks.eb.func_176223_P());
        TileEntityEB placed = (TileEntityEB) world.func_175625_s(pos);
        assertEquals(300000, placed.getMaxEnergyStored());
        assertEquals(150000, placed.getEnergyStored());
    }
}
