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
import org.junit.Test;
import ru.privilia.extreme_energy.capability.IImplant;
import ru.privilia.extreme_energy.capability.ImplantProvider;
import ru.privilia.extreme_energy.gui.GuiImplant;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.network.NetworkWrapper;
import ru.privilia.extreme_energy.network.packages.PacketNotifyModule;
import ru.privilia.extreme_energy.other.ImplantData;

public class ImplantsTest {

    private static IImplant cap(EntityPlayer player) {
        return player.getCapability(ImplantProvider.IMPLANT, null);
    }

    /** Installs an implant of the type: modules "shield" = type + 1, item data "charge" = 7. */
    private static ImplantData install(EntityPlayer player, int type) {
        NBTTagCompound modules = new NBTTagCompound();
        modules.func_74768_a("shield", type + 1);
        NBTTagCompound implant = new NBTTagCompound();
        implant.func_74768_a("charge", 7);
        ImplantData data = new ImplantData(type, modules, implant);
        cap(player).setImplant(data);
        return data;
    }

    /** The player right-clicks with the injector held in hotbar slot 0. */
    private static void useInjector(World world, EntityPlayer player, boolean sneaking) {
        player.field_71071_by.field_70461_c = 0;
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.injector));
        player.func_70095_a(sneaking);
        ModItems.injector.func_77659_a(world, player, EnumHand.MAIN_HAND);
    }

    private static List<ItemStack> stacks(EntityPlayer player, Item item) {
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
        Item[] items = {ModItems.baseImplant, ModItems.advancedImplant, ModItems.extremeImplant};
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
    }

    @Test
    public void injectorActsOnlyWhenSneakingAndWithoutAnImplantOnlyTheClientSaysSo() {
        World world = TestHost.world();
        EntityPlayerMP player = TestHost.player(world);
        ImplantData data = install(player, 0);
        useInjector(world, player, false);
        assertSame(data, cap(player).getImplant());
        assertEquals(1, stacks(player, ModItems.injector).size());
        assertTrue(stacks(player, ModItems.baseImplant).isEmpty());
        // No implant: the server says nothing, the client shows the lang line
        cap(player).removeImplant();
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
        NetworkWrapper.instance.sendToServer(new PacketNotifyModule(true));
        // Handled on the server's main thread, in its next tick
        assertFalse(data.modules.func_74764_b("enabled"));
        TestHost.tick(world, 1);
        assertTrue(data.modules.func_74767_n("enabled"));
        // A player without an implant is ignored
        cap(player).removeImplant();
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
            Minecraft.func_71410_x().field_71462_r = null;
            items[type].func_77659_a(client, player, EnumHand.MAIN_HAND);
            assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiImplant);
            assertEquals(type, ((GuiImplant) Minecraft.func_71410_x().field_71462_r).type);
        }
    }
}
