/*
 * Tests for the implant capability on players. An implant is ImplantData with a type, a modules
 * compound and an item-data compound. It is saved with the player, installed by sneak-using an
 * implant item, and removed by sneak-using the injector, which gives back the implant item with
 * its tag. Server-side changes reach the client player only once Minecraft's scheduled tasks run.
 * A notify packet stores a flag in the modules, and implant items open GuiImplant on the client.
 */
package ru.privilia.extreme_energy;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import org.junit.Test;
import ru.privilia.extreme_energy.capability.IImplant;
import ru.privilia.extreme_energy.capability.ImplantProvider;
import ru.privilia.extreme_energy.gui.GuiImplant;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.network.NetworkWrapper;
import ru.privilia.extreme_energy.network.packages.PacketNotifyModule;
import ru.privilia.extreme_energy.other.ImplantData;

public class ImplantsTest {

    private static IImplant cap(EntityPlayer player) {
        // The capability is read with a null side and is expected on every player, so callers use
        // the result without a null check.
        return player.getCapability(ImplantProvider.IMPLANT, null);
    }

    /** Installs an implant of the type: modules "shield" = type + 1, item data "charge" = 7. */
    private static ImplantData install(EntityPlayer player, int type) {
        // The modules value is derived from the type (shield = type + 1), so the tests can tell
        // the implant types apart after a round trip.
        NBTTagCompound modules = new NBTTagCompound();
        modules.func_74768_a("shield", type + 1);
        NBTTagCompound implant = new NBTTagCompound();
        implant.func_74768_a("charge", 7);
        ImplantData data = new ImplantData(type, modules, implant);
        cap(player).setImplant(data);
        return data;
    }

    /** The player right-clicks with the stack held in hotbar slot 0. */
    private static void use(World world, EntityPlayer player, ItemStack stack, boolean sneaking) {
        // Hotbar slot 0 is selected before the stack is put in the main hand, so the use acts on
        // exactly the stack given, whatever slot was selected before.
        player.field_71071_by.field_70461_c = 0;
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        player.func_70095_a(sneaking);
        stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
    }

    private static void useInjector(World world, EntityPlayer player, boolean sneaking) {
        use(world, player, new ItemStack(ModItems.injector), sneaking);
    }

    /** A base implant item as the injector gives it: modules "shield" = 1, item data "charge" = 7. */
    private static ItemStack taggedBaseImplant() {
        // Module keys sit at the top of "meemCategory" and the item data sits nested under
        // "implant". This matches the tag install(player, 0) would give back through the injector.
        ItemStack stack = new ItemStack(ModItems.baseImplant);
        NBTTagCompound category = new NBTTagCompound();
        category.func_74768_a("shield", 1);
        NBTTagCompound implant = new NBTTagCompound();
        implant.func_74768_a("charge", 7);
        category.func_74782_a("implant", implant);
        ModUtils.getNotNullTag(stack).func_74782_a("meemCategory", category);
        return stack;
    }

    private static List<ItemStack> stacks(EntityPlayer player, Item item) {
        // Returns the inventory's own stacks, not copies, for every slot holding that item, so the
        // tests can read their live tags and counts.
        List<ItemStack> found = new ArrayList<>();
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
            if (player.field_71071_by.func_70301_a(i).func_77973_b() == item) found.add(player.field_71071_by.func_70301_a(i));
        return found;
    }

    @Test
    public void everyPlayerCarriesTheImplantCapabilitySavedWithThePlayer() {
        World world = TestHost.world();
        EntityPlayerMP player = new EntityPlayerMP(world);
        assertNull(cap(player).getImplant());
        install(player, 1);
        // The implant is written into the player's NBT and read by a second player, which keeps
        // type, modules and item data.
        NBTTagCompound saved = player.func_189511_e(new NBTTagCompound());
        EntityPlayerMP loaded = new EntityPlayerMP(world);
        loaded.func_70020_e(saved);
        ImplantData data = cap(loaded).getImplant();
        assertEquals(1, data.type);
        assertEquals(2, data.modules.func_74762_e("shield"));
        assertEquals(7, data.implant.func_74762_e("charge"));
        // A save without an implant loads as none, even over one
        loaded.func_70020_e(new EntityPlayerMP(world).func_189511_e(new NBTTagCompound()));
        assertNull(cap(loaded).getImplant());
    }

    @Test
    public void sneakUsingTheInjectorGivesBackTheImplantItemWithItsModules() {
        TestHost.world();
        Item[] items = {ModItems.baseImplant, ModItems.advancedImplant, ModItems.extremeImplant};
        // Each type gets a fresh world and player. A sneak use with the injector removes the
        // implant, uses up the injector and gives exactly one item of the matching type, whose tag
        // holds shield = type + 1 and charge 7.
        for (int type = 0; type < 3; type++) {
            World world = TestHost.world();
            EntityPlayerMP player = TestHost.player(world);
            install(player, type);
            useInjector(world, player, true);
            assertNull(cap(player).getImplant());
            assertTrue(stacks(player, ModItems.injector).isEmpty());
            List<ItemStack> given = stacks(player, items[type]);
            assertEquals(1, given.size());
            NBTTagCompound category = given.get(0).func_77978_p().func_74775_l("meemCategory");
            assertEquals(type + 1, category.func_74762_e("shield"));
            assertEquals(7, category.func_74775_l("implant").func_74762_e("charge"));
        }
        // From the off hand: what the main hand holds stays there
        World world = TestHost.world();
        EntityPlayerMP player = TestHost.player(world);
        install(player, 0);
        ItemStack held = new ItemStack(ModItems.uranium);
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ModItems.injector));
        player.func_70095_a(true);
        // Used from the off hand, the injector empties the off hand and the returned item goes to
        // the inventory. The main-hand stack stays the same instance.
        ModItems.injector.func_77659_a(world, player, EnumHand.OFF_HAND);
        assertNull(cap(player).getImplant());
        assertSame(held, player.func_184586_b(EnumHand.MAIN_HAND));
        assertTrue(player.func_184586_b(EnumHand.OFF_HAND).func_190926_b());
        assertEquals(1, stacks(player, ModItems.baseImplant).size());
    }

    @Test
    public void sneakUsingAnImplantInstallsItFromItsTagIntoAPlayerWithoutOne() {
        World world = TestHost.world();
        EntityPlayerMP player = TestHost.player(world);
        use(world, player, taggedBaseImplant(), true);
        // Installing splits the tag. The top-level keys become the modules without the nested
        // "implant" compound, and that compound becomes the item data. The used stack leaves the
        // hand.
        ImplantData data = cap(player).getImplant();
        assertEquals(0, data.type);
        assertEquals(1, data.modules.func_74762_e("shield"));
        assertFalse(data.modules.func_74764_b("implant"));
        assertEquals(7, data.implant.func_74762_e("charge"));
        assertTrue(player.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
        // A second implant changes nothing and stays in the hand
        use(world, player, new ItemStack(ModItems.advancedImplant), true);
        assertSame(data, cap(player).getImplant());
        assertSame(ModItems.advancedImplant, player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b());
        // The injector gives the same item back; an item without a tag installs empty compounds
        useInjector(world, player, true);
        ItemStack back = stacks(player, ModItems.baseImplant).get(0);
        // Taking the implant back out gives a tag equal to the one it was installed from. An
        // untagged item installs its type with two empty compounds.
        assertEquals(taggedBaseImplant().func_77978_p(), back.func_77978_p());
        use(world, player, new ItemStack(ModItems.extremeImplant), true);
        assertEquals(2, cap(player).getImplant().type);
        assertEquals(new NBTTagCompound(), cap(player).getImplant().modules);
        assertEquals(new NBTTagCompound(), cap(player).getImplant().implant);
    }

    @Test
    public void theClientsCopyFollowsInstallingRemovingAndLoggingIn() {
        World world = TestHost.world();
        EntityPlayerMP player = TestHost.player(world);
        Minecraft mc = Minecraft.func_71410_x();
        // The client player lives in a client-side world. Its implant stays null until
        // runScheduledTasks runs the queued sync.
        mc.field_71439_g = new EntityPlayerSP(new World(true));
        use(world, player, taggedBaseImplant(), true);
        assertNull(cap(mc.field_71439_g).getImplant());
        mc.runScheduledTasks();
        ImplantData copy = cap(mc.field_71439_g).getImplant();
        assertEquals(0, copy.type);
        assertEquals(1, copy.modules.func_74762_e("shield"));
        assertEquals(7, copy.implant.func_74762_e("charge"));
        useInjector(world, player, true);
        mc.runScheduledTasks();
        assertNull(cap(mc.field_71439_g).getImplant());
        // A player who logs in with a saved implant
        install(player, 2);
        // Posting the login event queues a sync of the saved implant, type 2 with shield 3, to the
        // client player.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        mc.runScheduledTasks();
        assertEquals(2, cap(mc.field_71439_g).getImplant().type);
        assertEquals(3, cap(mc.field_71439_g).getImplant().modules.func_74762_e("shield"));
    }

    @Test
    public void injectorActsOnlyWhenSneakingAndWithoutAnImplantOnlyTheClientSaysSo() {
        World world = TestHost.world();
        EntityPlayerMP player = TestHost.player(world);
        ImplantData data = install(player, 0);
        // Without sneaking the injector does nothing: the implant, the injector and the inventory
        // are unchanged.
        useInjector(world, player, false);
        assertSame(data, cap(player).getImplant());
        assertEquals(1, stacks(player, ModItems.injector).size());
        assertTrue(stacks(player, ModItems.baseImplant).isEmpty());
        // No implant: the server says nothing, the client shows the lang line
        cap(player).removeImplant();
        // With no implant, a sneak use on the server sends no message and keeps the injector. The
        // client player gets exactly one line.
        useInjector(world, player, true);
        assertTrue(player.getMessages().isEmpty());
        assertEquals(1, stacks(player, ModItems.injector).size());
        World client = new World(true);
        EntityPlayerSP clientPlayer = new EntityPlayerSP(client);
        useInjector(client, clientPlayer, true);
        assertEquals(1, clientPlayer.getMessages().size());
        assertEquals("You do not have an implant.", clientPlayer.getMessages().get(0));
    }

    @Test
    public void notifyMessageStoresTheFlagInTheSendersImplantModules() {
        World world = TestHost.world();
        EntityPlayerMP player = TestHost.player(world);
        ImplantData data = install(player, 2);
        // The packet is queued for the server thread, so the flag is absent until the next tick
        // and set after it.
        NetworkWrapper.instance.sendToServer(new PacketNotifyModule(true));
        // Handled on the server's main thread, in its next tick
        assertFalse(data.modules.func_74764_b("enabled"));
        TestHost.tick(world, 1);
        assertTrue(data.modules.func_74767_n("enabled"));
        // A player without an implant is ignored
        cap(player).removeImplant();
        // A packet from a player without an implant must be handled in the tick without an
        // exception.
        NetworkWrapper.instance.sendToServer(new PacketNotifyModule(true));
        TestHost.tick(world, 1);
    }

    @Test
    public void implantItemsOpenTheirScreenOnTheClient() {
        TestHost.world();
        Item[] items = {ModItems.baseImplant, ModItems.advancedImplant, ModItems.extremeImplant};
        World client = new World(true);
        EntityPlayerSP player = new EntityPlayerSP(client);
        for (int type = 0; type < 3; type++) {
            // The current screen is cleared before each use, so a screen left over from an earlier
            // type cannot pass the check.
            Minecraft.func_71410_x().field_71462_r = null;
            items[type].func_77659_a(client, player, EnumHand.MAIN_HAND);
            assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiImplant);
            assertEquals(type, ((GuiImplant) Minecraft.func_71410_x().field_71462_r).type);
        }
    }
}
