/*
 * Exercises the machine screens end to end, with each machine placed 20 blocks from the others.
 * Right-clicking a placed block in the server world opens a ContainerMachine over the tile
 * entity's slots followed by the player's 36 inventory slots; the tests then check its slot rules,
 * shift-click transfers and button presses. In a client world, GuiImplant and GuiMachine are drawn
 * and the strings they send to the font renderer are compared. open and shiftClick copy the game's
 * own call sequences, and synced reads the values a tile entity sends to clients, so each
 * assertion sees what a player would.
 */
package ru.privilia.extreme_energy;

import static org.junit.Assert.*;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.Test;
import ru.privilia.extreme_energy.gui.ContainerMachine;
import ru.privilia.extreme_energy.gui.GuiHandler;
import ru.privilia.extreme_energy.gui.GuiImplant;
import ru.privilia.extreme_energy.gui.GuiMachine;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.tile_entities.TileEntityEB;
import ru.privilia.extreme_energy.tile_entities.TileEntityHTF;
import ru.privilia.extreme_energy.tile_entities.TileEntitySG;
import ru.privilia.extreme_energy.tile_entities.TileEntityTG;

public class ScreensTest {

    /** Places the block and right-clicks it with the player as the game does; gives the container opened. */
    private static ContainerMachine open(World world, Block block, BlockPos pos) {
        EntityPlayer player = TestHost.player(world);
        // Placing only when no tile entity exists lets a test reopen a machine it has already
        // placed and configured.
        if (world.func_175625_s(pos) == null) TestHost.place(world, block, pos);
        // Clearing the open container first means the value returned below can only come from this
        // click.
        player.field_71070_bA = null;
        // The activation must report that it handled the click.
        assertTrue(block.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
        return (ContainerMachine) player.field_71070_bA;
    }

    /** Shift-click as the game's slotClick runs it: repeated while it gives back the same item. */
    private static void shiftClick(Container container, EntityPlayer player, int index) {
        ItemStack moved = container.func_82846_b(player, index);
        // The loop stops when the transfer returns an empty stack, or a stack of another item than
        // the one now in the clicked slot. A container that keeps returning the same item would
        // spin here, so the guard fails the test after 50 calls instead of hanging.
        for (int calls = 1; !moved.func_190926_b() && moved.func_77973_b() == container.field_75151_b.get(index).func_75211_c().func_77973_b(); calls++) {
            assertTrue("shift-click keeps repeating", calls < 50);
            moved = container.func_82846_b(player, index);
        }
    }

    /**
     * Reads the compound under meemCategory from the tag the tile entity gives for client sync;
     * the tests read voltage, radius and maxVoltage from it.
     */
    private static NBTTagCompound synced(Object te) {
        return ((TileEntity) te).func_189517_E_().func_74775_l("meemCategory");
    }

    @Test
    public void rightClickingEachBlockOpensOneContainerOverItsSlotsAndThePlayersInventory() {
        World world = TestHost.world();
        Block[] blocks = {ModBlocks.hvg, ModBlocks.htf, ModBlocks.hpc, ModBlocks.hpa, ModBlocks.fc, ModBlocks.ft, ModBlocks.sg,
                ModBlocks.fg, ModBlocks.tg, ModBlocks.ftr, ModBlocks.eb, ModBlocks.nr, ModBlocks.has};
        // GUI ids are paired index by index with the blocks above; the client test reuses 19 and
        // 23 for TG and NR.
        int[] ids = {0, 1, 2, 3, 4, 16, 17, 18, 19, 20, 21, 23, 27};
        for (int i = 0; i < blocks.length; i++) {
            // Placing blocks 20 apart keeps each machine's reach check clear of its neighbours.
            BlockPos pos = new BlockPos(i * 20, 64, 0);
            ContainerMachine container = open(world, blocks[i], pos);
            assertNotNull(blocks[i].func_149739_a(), container);
            assertEquals(ids[i], container.guiId);
            IInventory te = (IInventory) world.func_175625_s(pos);
            assertSame(te, container.inventory);
            // The container holds every tile entity slot plus the player's 36 inventory slots.
            assertEquals(te.func_70302_i_() + 36, container.field_75151_b.size());
            // The container stays usable with the player about 2.8 blocks from the block, and
            // refuses a player 9 blocks away along x.
            TestHost.player(world).func_70634_a(i * 20 + 2, 64, 2);
            assertTrue(container.func_75145_c(TestHost.player(world)));
            TestHost.player(world).func_70634_a(i * 20 + 9, 64, 0);
            assertFalse(container.func_75145_c(TestHost.player(world)));
        }
        // The client world opens nothing: the server does it
        World client = new World(true);
        // A client-side world and player: activating SG here must leave both the player's open
        // container and the game's current screen null.
        EntityPlayer sp = new EntityPlayerSP(client);
        TestHost.place(client, ModBlocks.sg, new BlockPos(0, 64, 0));
        // The current screen is cleared first, so a screen opened by the click would show up in
        // the final assertion.
        Minecraft.func_71410_x().field_71462_r = null;
        ModBlocks.sg.func_180639_a(client, new BlockPos(0, 64, 0), client.func_180495_p(new BlockPos(0, 64, 0)), sp, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
        assertNull(sp.field_71070_bA);
        assertNull(Minecraft.func_71410_x().field_71462_r);
    }

    @Test
    public void inputSlotsTakeAnyStackOutputsNoneAndOtherSlotsWhatTheTileEntityAllows() {
        World world = TestHost.world();
        ItemStack ore = new ItemStack(Blocks.field_150366_p), module = new ItemStack(ModItems.voltageModule);
        ContainerMachine htf = open(world, ModBlocks.htf, new BlockPos(0, 64, 0));
        // HTF: slot 0 is the input and takes ore, slot 1 refuses ore, slot 2 takes the voltage
        // module but not ore, and index 3 is already the player's first slot, which takes
        // anything.
        assertTrue(htf.field_75151_b.get(0).func_75214_a(ore));
        assertFalse(htf.field_75151_b.get(1).func_75214_a(ore));
        assertTrue(htf.field_75151_b.get(2).func_75214_a(module));
        assertFalse(htf.field_75151_b.get(2).func_75214_a(ore));
        assertTrue(htf.field_75151_b.get(3).func_75214_a(ore)); // the player's inventory
        // HPC has two slots that refuse ore, 1 and 2, ahead of its module slot 3.
        ContainerMachine hpc = open(world, ModBlocks.hpc, new BlockPos(20, 64, 0));
        assertTrue(hpc.field_75151_b.get(0).func_75214_a(ore));
        assertFalse(hpc.field_75151_b.get(1).func_75214_a(ore));
        assertFalse(hpc.field_75151_b.get(2).func_75214_a(ore));
        assertTrue(hpc.field_75151_b.get(3).func_75214_a(module));
        // HPA and HAS share one layout: slot 1 takes ore, and slots 2 and 3 refuse it.
        for (Block block : new Block[] {ModBlocks.hpa, ModBlocks.has}) {
            ContainerMachine c = open(world, block, new BlockPos(block == ModBlocks.hpa ? 40 : 60, 64, 0));
            assertTrue(c.field_75151_b.get(1).func_75214_a(ore));
            assertFalse(c.field_75151_b.get(2).func_75214_a(ore));
            assertFalse(c.field_75151_b.get(3).func_75214_a(ore));
        }
        // Not a field machine: every slot asks the tile entity
        ContainerMachine eb = open(world, ModBlocks.eb, new BlockPos(80, 64, 0));
        // EB's slot 0 takes a small capacitor and refuses ore, and slot 2 takes the conduction
        // module.
        assertTrue(eb.field_75151_b.get(0).func_75214_a(new ItemStack(ModItems.smallCapacitor)));
        assertFalse(eb.field_75151_b.get(0).func_75214_a(ore));
        assertTrue(eb.field_75151_b.get(2).func_75214_a(new ItemStack(ModItems.conductionModule)));
    }

    @Test
    public void shiftClickMovesStacksBetweenMachineAndPlayerWithoutLooping() {
        World world = TestHost.world();
        EntityPlayer player = TestHost.player(world);
        ContainerMachine htf = open(world, ModBlocks.htf, new BlockPos(0, 64, 0));
        IInventory te = htf.inventory;
        int first = te.func_70302_i_(); // the first player slot (inventory slot 9)
        // A module goes to a module slot before the empty input; modules put onto it there count
        player.field_71071_by.func_70299_a(11, new ItemStack(ModItems.voltageModule));
        // first + 2 is player inventory slot 11, where the module was put.
        shiftClick(htf, player, first + 2);
        assertSame(ModItems.voltageModule, te.func_70301_a(2).func_77973_b());
        assertTrue(te.func_70301_a(0).func_190926_b());
        // Growing the module stack to three and then calling the slot's change hook makes the tile
        // entity recompute; three modules give a synced maxVoltage of 600.
        htf.field_75151_b.get(2).func_75211_c().func_190917_f(2);
        htf.field_75151_b.get(2).func_75218_e();
        assertEquals(600, synced(te).func_74762_e("maxVoltage"));
        // Into the input only, up to its limit; the rest stays and the loop ends
        te.func_70299_a(0, new ItemStack(Item.func_150898_a(Blocks.field_150366_p), 60));
        player.field_71071_by.func_70299_a(9, new ItemStack(Item.func_150898_a(Blocks.field_150366_p), 64));
        shiftClick(htf, player, first);
        assertEquals(64, te.func_70301_a(0).func_190916_E());
        assertEquals(60, player.field_71071_by.func_70301_a(9).func_190916_E());
        // The same item as the output's never joins the output
        te.func_70299_a(1, new ItemStack(Items.field_151042_j, 3));
        player.field_71071_by.func_70299_a(10, new ItemStack(Items.field_151042_j, 5));
        // first + 1 is player slot 10, holding 5 ingots. The output already holds 3 of the same
        // item, yet both counts stay as they were.
        shiftClick(htf, player, first + 1);
        assertEquals(3, te.func_70301_a(1).func_190916_E());
        assertEquals(5, player.field_71071_by.func_70301_a(10).func_190916_E());
        // The output goes back to the player
        shiftClick(htf, player, 1);
        // Clicking index 1, the output, merges its 3 ingots into the player's 5, leaving the
        // output empty and the player with 8.
        assertTrue(te.func_70301_a(1).func_190926_b());
        assertEquals(8, player.field_71071_by.func_70301_a(10).func_190916_E());
        // A full player inventory takes nothing back
        for (int i = 0; i < 36; i++) player.field_71071_by.func_70299_a(i, new ItemStack(Item.func_150898_a(Blocks.field_150348_b), 64));
        // Every one of the player's 36 slots holds 64 stone, so the input's 64 ore has nowhere to
        // go.
        shiftClick(htf, player, 0);
        assertEquals(64, te.func_70301_a(0).func_190916_E());
    }

    @Test
    public void buttonsChangeEachSettingWithinItsMaximum() {
        World world = TestHost.world();
        EntityPlayer player = TestHost.player(world);
        ContainerMachine sg = open(world, ModBlocks.sg, new BlockPos(0, 64, 0));
        TileEntitySG sgTe = (TileEntitySG) sg.inventory;
        // Button 1 on SG raises power by 10 from 0. Twenty more presses stop at getMaxPower, and
        // twenty presses of button 0 stop at 0. SG rejects button 2 by returning false.
        assertTrue(sg.func_75140_a(player, 1));
        assertEquals(10, sgTe.getPower());
        for (int i = 0; i < 20; i++) sg.func_75140_a(player, 1);
        assertEquals(sgTe.getMaxPower(), sgTe.getPower());
        for (int i = 0; i < 20; i++) sg.func_75140_a(player, 0);
        assertEquals(0, sgTe.getPower());
        assertFalse(sg.func_75140_a(player, 2)); // SG has one control

        ContainerMachine eb = open(world, ModBlocks.eb, new BlockPos(20, 64, 0));
        TileEntityEB ebTe = (TileEntityEB) eb.inventory;
        // Putting the module straight into the slot is enough for EB to report a release maximum
        // of 1300.
        eb.field_75151_b.get(2).func_75215_d(new ItemStack(ModItems.conductionModule)); // max release 1300
        for (int i = 0; i < 20; i++) eb.func_75140_a(player, 1);
        assertEquals(1300, ebTe.getExtract());
        // Button 2 lowers the maximum by 130 per press: 1300 − 3 × 130 = 910. The release, which
        // stood at 1300, is pulled down to 910 with it.
        for (int i = 0; i < 3; i++) eb.func_75140_a(player, 2);
        assertEquals(1300 - 3 * 130, ebTe.getMaxExtract());
        assertEquals(ebTe.getMaxExtract(), ebTe.getExtract()); // the release follows the lower maximum
        // Button 3 raises the maximum again and stops at 1300.
        for (int i = 0; i < 20; i++) eb.func_75140_a(player, 3);
        assertEquals(1300, ebTe.getMaxExtract());

        Block[] creators = {ModBlocks.hvg, ModBlocks.ft};
        // The caps for each creator, as voltage then radius: HVG 150 and 10, FT 100 and 5.
        int[][] limits = {{150, 10}, {100, 5}};
        for (int k = 0; k < 2; k++) {
            ContainerMachine c = open(world, creators[k], new BlockPos(40 + 20 * k, 64, 0));
            // Buttons 1 and 3 raise voltage and radius, and twenty presses of each reach the caps.
            // Button 2 then lowers the radius by one, and button 0 brings the voltage down to 0.
            for (int i = 0; i < 20; i++) {
                c.func_75140_a(player, 1);
                c.func_75140_a(player, 3);
            }
            assertEquals(limits[k][0], synced(c.inventory).func_74762_e("voltage"));
            assertEquals(limits[k][1], synced(c.inventory).func_74762_e("radius"));
            c.func_75140_a(player, 2);
            assertEquals(limits[k][1] - 1, synced(c.inventory).func_74762_e("radius"));
            for (int i = 0; i < 20; i++) c.func_75140_a(player, 0);
            assertEquals(0, synced(c.inventory).func_74762_e("voltage"));
        }
        // A powered HVG: radius raised to 5 links the furnace 5 blocks away at once, lowered lets it go
        BlockPos gen = new BlockPos(100, 64, 0), far = new BlockPos(105, 64, 0);
        ContainerMachine hvg = open(world, ModBlocks.hvg, gen);
        // Power at the neighbouring block, x 99, feeds the generator; the HTF placed five blocks
        // away starts with no link.
        world.setPowerSource(new BlockPos(99, 64, 0), true);
        TestHost.place(world, ModBlocks.htf, far);
        TileEntityHTF htf = (TileEntityHTF) world.func_175625_s(far);
        assertNull(htf.getLink());
        // The link appears during the button presses with no world tick in between, and a single
        // press of button 2 removes it again.
        for (int i = 0; i < 4; i++) hvg.func_75140_a(player, 3);
        assertEquals(gen, htf.getLink());
        hvg.func_75140_a(player, 2);
        assertNull(htf.getLink());
    }

    @Test
    public void clientScreensShowTheImplantLimitsAndTheMachinesSyncedValues() {
        // Called only to load the mod and set up the host; the screens below use a client world.
        TestHost.world();
        Minecraft mc = Minecraft.func_71410_x();
        World client = new World(true);
        EntityPlayerSP sp = new EntityPlayerSP(client);
        Item[] implants = {ModItems.baseImplant, ModItems.advancedImplant, ModItems.extremeImplant};
        // The exact lines each implant screen draws, in order.
        String[][] shown = {{"Base Implant", "Max voltage: 1000", "Max energy: 100000"},
                {"Advanced Implant", "Max voltage: 4000", "Max energy: 1000000"},
                {"Extreme Implant", "Max voltage: 10000", "Max energy: 10000000"}};
        for (int t = 0; t < 3; t++) {
            mc.field_71462_r = null;
            // Using the implant item in a client world opens its screen on the Minecraft instance.
            implants[t].func_77659_a(client, sp, EnumHand.MAIN_HAND);
            assertTrue(mc.field_71462_r instanceof GuiImplant);
            // The screen is sized to 320 by 240 before drawing, and the font renderer's record of
            // drawn strings is cleared so that only this draw is compared.
            mc.field_71462_r.func_146280_a(mc, 320, 240);
            mc.field_71466_p.drawn.clear();
            mc.field_71462_r.func_73863_a(0, 0, 0);
            assertArrayEquals(shown[t], mc.field_71466_p.drawn.toArray());
        }
        // A machine's screen (as the client makes it when the server opens the container)
        BlockPos pos = new BlockPos(0, 64, 0);
        TestHost.place(client, ModBlocks.sg, pos);
        ((TileEntitySG) client.func_175625_s(pos)).setPower(30);
        // The client builds the screen itself from the GUI id and the block position. The drawn
        // lines must include the SG power of 30 against its maximum of 100, and heat 0 of 1000.
        Object screen = new GuiHandler().getClientGuiElement(GuiHandler.SG, sp, client, 0, 64, 0);
        assertTrue(screen instanceof GuiMachine);
        ((GuiMachine) screen).func_146280_a(mc, 320, 240);
        mc.field_71466_p.drawn.clear();
        ((GuiMachine) screen).func_73863_a(0, 0, 0);
        assertTrue(mc.field_71466_p.drawn.toString(), mc.field_71466_p.drawn.contains("Static Generator"));
        assertTrue(mc.field_71466_p.drawn.toString(), mc.field_71466_p.drawn.contains("Power: 30 / 100"));
        assertTrue(mc.field_71466_p.drawn.toString(), mc.field_71466_p.drawn.contains("Heat: 0 / 1000"));
        // The thermal generator's lava and the reactor's fuel
        TestHost.place(client, ModBlocks.tg, new BlockPos(20, 64, 0));
        ((TileEntityTG) client.func_175625_s(new BlockPos(20, 64, 0))).milliBuckets = 3000;
        TestHost.place(client, ModBlocks.nr, new BlockPos(40, 64, 0));
        // TG's milliBuckets is set directly on the client tile entity and must be drawn as it is;
        // NR is drawn with its fuel untouched, at 0.
        int[] ids = {19, 23};
        String[] lines = {"Lava (mB): 3000", "Fuel: 0"};
        for (int k = 0; k < 2; k++) {
            GuiMachine machine = (GuiMachine) new GuiHandler().getClientGuiElement(ids[k], sp, client, 20 + 20 * k, 64, 0);
            machine.func_146280_a(mc, 320, 240);
            mc.field_71466_p.drawn.clear();
            machine.func_73863_a(0, 0, 0);
            assertTrue(mc.field_71466_p.drawn.toString(), mc.field_71466_p.drawn.contains(lines[k]));
        }
    }
}
