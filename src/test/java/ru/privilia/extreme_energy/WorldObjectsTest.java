/*
 * Covers the mod's entities, ores, sword inventory and field block in server worlds from TestHost.
 * A ClientWorld subclass plays the client's world and records the sounds and particles it is asked
 * to show. Bombs are primed as a player would prime them, by placing an NB block on stone and
 * powering a neighbour; drops are counted by summing item entities in the world. Messages to the
 * client appear only after Minecraft.runScheduledTasks, so tests call it between sending and
 * asserting, and many tests tick a set number of times to check state on both sides of a boundary
 * tick.
 */
package ru.privilia.extreme_energy;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry.TargetPoint;
import org.junit.Test;
import ru.privilia.extreme_energy.entities.EntityGrenade;
import ru.privilia.extreme_energy.entities.EntityNuclearBomb;
import ru.privilia.extreme_energy.entities.EntityWaterPart;
import ru.privilia.extreme_energy.entities.EntityWindCharge;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.network.NetworkWrapper;
import ru.privilia.extreme_energy.network.packages.PacketPlaySound;
import ru.privilia.extreme_energy.network.packages.PacketSpawnParticle;
import ru.privilia.extreme_energy.tile_entities.InventorySword;
import ru.privilia.extreme_energy.tile_entities.TileEntityFC;

public class WorldObjectsTest {

    /** The client's world, recording the sounds and particles the client is asked to show. */
    static class ClientWorld extends World {
        /**
         * Each entry holds the sound and then its x, y and z.
         */
        final List<Object[]> sounds = new ArrayList<>();
        /**
         * Each entry holds the particle type, its position, and the three motion values.
         */
        final List<Object[]> particles = new ArrayList<>();

        ClientWorld() {
            super(true);
            // Stored in the Minecraft instance so that client-side handlers draw into this world;
            // any later ClientWorld replaces it.
            Minecraft.func_71410_x().field_71441_e = this;
        }

        @Override
        public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean delay) {
            sounds.add(new Object[] {sound, x, y, z});
        }

        @Override
        public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
            particles.add(new Object[] {type, x, y, z, dx, dy, dz});
        }
    }

    private static final BlockPos BOMB = new BlockPos(0, 64, 0);

    private static World ground(World world) {
        // Stone under BOMB gives the bomb block something to stand on.
        world.func_175656_a(new BlockPos(0, 63, 0), Blocks.field_150348_b.func_176223_P());
        return world;
    }

    /** A bomb primed as the game does it: an NB block on stone, powered through the world. */
    private static EntityNuclearBomb primeBomb(World world) {
        TestHost.place(ground(world), ModBlocks.nb, BOMB);
        // Power at x 1 sits next to the bomb block; exactly one bomb entity must result.
        world.setPowerSource(new BlockPos(1, 64, 0), true);
        List<EntityNuclearBomb> bombs = world.func_175644_a(EntityNuclearBomb.class, e -> true);
        assertEquals(1, bombs.size());
        return bombs.get(0);
    }

    private static EntityItem lay(World world, double x, double y, double z, Item item) {
        EntityItem entity = new EntityItem(world, x, y, z, new ItemStack(item));
        world.func_72838_d(entity);
        return entity;
    }

    private static int dropped(World world, Item item) {
        int n = 0;
        // Sums stack sizes rather than counting entities, so one entity carrying two items counts
        // as 2.
        for (EntityItem e : world.func_175644_a(EntityItem.class, e -> e.func_92059_d().func_77973_b() == item))
            n += e.func_92059_d().func_190916_E();
        return n;
    }

    private static EntityPlayerMP spawnPlayer(World world, double x, double y, double z) {
        EntityPlayerMP player = new EntityPlayerMP(world);
        player.func_70634_a(x, y, z);
        world.func_72838_d(player);
        return player;
    }

    @Test
    public void harvestedOresDropTheirCrystalsOrUraniumCopperAndHeavyMetalThemselves() {
        World world = TestHost.world();
        Object[][] cases = {{ModBlocks.smallCrystalOre, ModItems.smallCrystalActive}, {ModBlocks.crystalOre, ModItems.crystalActive},
                {ModBlocks.bigCrystalOre, ModItems.bigCrystalActive}, {ModBlocks.uraniumOre, ModItems.uranium},
                {ModBlocks.copperOre, Item.func_150898_a(ModBlocks.copperOre)}, {ModBlocks.heavyMetal, Item.func_150898_a(ModBlocks.heavyMetal)}};
        int x = 0;
        for (Object[] c : cases) {
            // seen[k] records that some break added k of the item; k of 3 or more is folded into
            // index 3.
            boolean[] seen = new boolean[4];
            for (int i = 0; i < 30; i++) {
                BlockPos pos = new BlockPos(x += 2, 64, 0);
                TestHost.place(world, (Block) c[0], pos);
                assertNull(world.func_175625_s(pos));
                int before = dropped(world, (Item) c[1]);
                // Breaking with drops; the placed block must not have had a tile entity.
                assertTrue(world.func_175655_b(pos, true));
                seen[Math.min(3, dropped(world, (Item) c[1]) - before)] = true;
            }
            boolean crystalLike = c[0] != ModBlocks.copperOre && c[0] != ModBlocks.heavyMetal;
            // Every block dropped at least one and never three or more. In 30 breaks, crystal and
            // uranium ores must also have dropped two at least once, while copper ore and heavy
            // metal never do.
            assertArrayEquals(c[0].toString(), new boolean[] {false, true, crystalLike, false}, seen);
        }
    }

    @Test
    public void poweredBombPlaysItsSoundToPlayersInRangeAndExplodesAfterItsFuse() {
        World world = TestHost.world();
        ClientWorld client = new ClientWorld();
        // The player stands 30 blocks from the bomb along z, within the 32-block range of the
        // sound.
        TestHost.player(world).func_70634_a(0, 64, 30);
        EntityNuclearBomb bomb = primeBomb(world);
        // Priming replaces the bomb block with air.
        assertTrue(world.func_175623_d(BOMB));
        Minecraft.func_71410_x().runScheduledTasks();
        assertEquals(1, client.sounds.size());
        assertSame(SoundEvents.field_187904_gd, client.sounds.get(0)[0]);
        // Index 2 is y: the sound plays at the block's centre height, 64.5.
        assertEquals(64.5, (double) client.sounds.get(0)[2], 1e-9);
        // The bomb is alive after 199 ticks; on the 200th it is dead and has made a strength-20
        // explosion.
        TestHost.tick(world, 199);
        assertFalse(bomb.field_70128_L);
        assertTrue(world.getExplosions().isEmpty());
        TestHost.tick(world, 1);
        assertTrue(bomb.field_70128_L);
        Explosion explosion = world.getExplosions().get(0);
        assertEquals(20F, explosion.field_77280_f, 0F);
        assertTrue(explosion.field_82755_b);
        assertEquals(64.5, explosion.field_77285_c, 1.0);
        // A player beyond 32 blocks hears nothing.
        world = TestHost.world();
        // A fresh world with the player 40 blocks away. The earlier ClientWorld still records, so
        // a count that stays at 1 means no second sound arrived.
        TestHost.player(world).func_70634_a(0, 64, 40);
        primeBomb(world);
        Minecraft.func_71410_x().runScheduledTasks();
        assertEquals(1, client.sounds.size());
    }

    @Test
    public void suppressorNearTheBombHoldsItOffThenLeavesCaliforniumAndEndsBoth() {
        World world = TestHost.world();
        EntityNuclearBomb bomb = primeBomb(world);
        // The suppressor lies 3 blocks from the bomb along x.
        EntityItem suppressor = lay(world, 3.5, 64, 0.5, ModItems.powerSuppressor);
        // With the suppressor near, the bomb lasts 400 ticks instead of 200. It then ends without
        // an explosion, takes the suppressor with it and leaves 1 to 3 californium.
        TestHost.tick(world, 399);
        assertFalse(bomb.field_70128_L);
        assertEquals(0, dropped(world, ModItems.californium));
        TestHost.tick(world, 1);
        assertTrue(bomb.field_70128_L);
        assertTrue(suppressor.field_70128_L);
        assertTrue(world.getExplosions().isEmpty());
        int californium = dropped(world, ModItems.californium);
        assertTrue(californium >= 1 && californium <= 3);
    }

    @Test
    public void onlyASuppressorWithinFiveBlocksHoldsTheBombAndLosingItDetonates() {
        // Each case gives the distance along x, the item laid there, and whether an explosion is
        // expected by tick 250. Only a suppressor 5 blocks away holds the bomb; one at 6 blocks,
        // or a different item at 1, lets the 200-tick fuse run out.
        Object[][] cases = {{5, ModItems.powerSuppressor, false}, {6, ModItems.powerSuppressor, true}, {1, ModItems.uranium, true}};
        for (Object[] c : cases) {
            World world = TestHost.world();
            primeBomb(world);
            EntityItem item = lay(world, 0.5 + (int) c[0], 64, 0.5, (Item) c[1]);
            TestHost.tick(world, 250);
            assertEquals(c[0] + " " + c[1], c[2], !world.getExplosions().isEmpty());
            if (!(boolean) c[2]) {
                // Removing the holding suppressor lets the bomb explode within two ticks.
                item.func_70106_y();
                TestHost.tick(world, 2);
                assertEquals(1, world.getExplosions().size());
            }
        }
    }

    @Test
    public void bombFuseAndSuppressedTimeAndItsSuppressorSurviveASave() {
        // The fuse and 51 of the 201 suppressed ticks burnt: the loaded bomb ends 150 ticks later
        World world = TestHost.world();
        EntityNuclearBomb bomb = primeBomb(world);
        EntityItem suppressor = lay(world, 2.5, 64, 0.5, ModItems.powerSuppressor);
        TestHost.tick(world, 250);
        NBTTagCompound tag = new NBTTagCompound();
        // Both entities are saved after 250 ticks of the suppressed countdown.
        assertTrue(bomb.func_70039_c(tag));
        NBTTagCompound suppressorTag = new NBTTagCompound();
        assertTrue(suppressor.func_70039_c(suppressorTag));
        // Ids are handed out anew on load: an unrelated item now has the suppressor's old one
        World loaded = ground(TestHost.world());
        EntityItem unrelated = lay(loaded, 20.5, 64, 0.5, ModItems.uranium);
        // The unrelated item is given the suppressor's old entity id, so the loaded bomb must not
        // find its suppressor by that id. The assertions below require the suppressor's copy to
        // end and the unrelated item to survive.
        unrelated.func_145769_d(suppressor.func_145782_y());
        Entity suppressorCopy = EntityList.func_75615_a(suppressorTag, loaded);
        // The suppressor's copy joins the world before the bomb's copy.
        loaded.func_72838_d(suppressorCopy);
        Entity copy = EntityList.func_75615_a(tag, loaded);
        loaded.func_72838_d(copy);
        // After 149 ticks the bomb is alive, and the 150th tick ends it without any explosion.
        TestHost.tick(loaded, 149);
        assertFalse(copy.field_70128_L);
        TestHost.tick(loaded, 1);
        assertTrue(copy.field_70128_L);
        assertTrue(suppressorCopy.field_70128_L);
        assertFalse(unrelated.field_70128_L);
        assertTrue(loaded.getExplosions().isEmpty());
    }

    @Test
    public void heldBombOnTheClientDrawsLightningToTheSuppressor() {
        TestHost.world();
        ClientWorld client = new ClientWorld();
        ground(client);
        // A bomb built directly in the client world with no placer, not primed by power.
        EntityNuclearBomb bomb = new EntityNuclearBomb(client, null, 0.5, 64, 0.5);
        bomb.field_70181_x = 0;
        client.func_72838_d(bomb);
        lay(client, 3.5, 64, 0.5, ModItems.powerSuppressor);
        // 210 ticks runs past the 200-tick fuse, yet on the client the bomb stays alive.
        TestHost.tick(client, 210);
        assertFalse(bomb.field_70128_L);
        int sparks = 0;
        for (Object[] p : client.particles) {
            if (p[0] != EnumParticleTypes.FIREWORKS_SPARK) continue;
            sparks++;
            // Each spark lies between x 0.2 and 3.8: the stretch from the bomb at 0.5 to the
            // suppressor at 3.5, with 0.3 to spare on either side.
            assertTrue((double) p[1] > 0.2 && (double) p[1] < 3.8);
        }
        assertTrue(sparks > 10);
    }

    @Test
    public void waterPartFallsAndPutsOutBurningEntitiesAndTheFireWhereItHits() {
        World world = TestHost.world();
        EntityPlayerMP owner = spawnPlayer(world, 0.5, 64, 0.5);
        // One falls in the open; one flies at a stone wall with fire near and far above its path
        EntityWaterPart falling = new EntityWaterPart(owner, new Vec3d(0, 0, 0), 1F, 0.05F);
        // Moved to x 20.5, far from the wall and both fires.
        falling.func_70634_a(20.5, 64, 0.5);
        world.func_72838_d(falling);
        world.func_175656_a(new BlockPos(3, 64, 0), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(new BlockPos(2, 65, 0), Blocks.field_150480_ab.func_176223_P());
        world.func_175656_a(new BlockPos(2, 67, 0), Blocks.field_150480_ab.func_176223_P());
        // Heads along +x from x 1.5, toward the burning player at 2.5 and the stone at x 3.
        EntityWaterPart drop = new EntityWaterPart(owner, new Vec3d(1, 0, 0), 0.25F, 0F);
        drop.func_70634_a(1.5, 64, 0.5);
        world.func_72838_d(drop);
        EntityPlayerMP burning = spawnPlayer(world, 2.5, 64, 0.5);
        burning.func_70015_d(10);
        // After 3 ticks the player still burns and the drop is alive. The 4th tick puts out the
        // player, ends the drop and removes the fire at y 65 beside its path, while the fire at y
        // 67 stays.
        TestHost.tick(world, 3);
        assertTrue(burning.func_70027_ad());
        assertFalse(drop.field_70128_L);
        TestHost.tick(world, 1);
        assertFalse(burning.func_70027_ad());
        assertTrue(drop.field_70128_L);
        assertTrue(world.func_175623_d(new BlockPos(2, 65, 0)));
        assertSame(Blocks.field_150480_ab, world.func_180495_p(new BlockPos(2, 67, 0)).func_177230_c());
        // The falling part ends 0.3 lower, six times 0.05, and never moves along z.
        assertEquals(64 - 0.05 * 6, falling.field_70163_u, 1e-6);
        assertEquals("no drift along z", 0.5, falling.field_70161_v, 1e-9);
    }

    @Test
    public void windChargeFliesItsCourseAndDamagesWhatItPasses() {
        World world = TestHost.world();
        EntityPlayerMP owner = spawnPlayer(world, 0.5, 64, 0.5);
        EntityPlayerMP target = spawnPlayer(world, 3.5, 64, 0.5);
        // Fired along +x from the owner toward the target 3 blocks away.
        EntityWindCharge charge = new EntityWindCharge(owner, new Vec3d(1, 0, 0), 0.5F, 3, EnumParticleTypes.SMOKE_NORMAL);
        world.func_72838_d(charge);
        TestHost.tick(world, 19);
        assertFalse(charge.field_70128_L);
        TestHost.tick(world, 1);
        // The charge ends on its 20th tick, at x 11.0.
        assertTrue(charge.field_70128_L);
        assertEquals(11.0, charge.field_70165_t, 1e-6);
        // Within one block of the target on ticks 2 to 7 (x 2.0 to 4.5)
        assertEquals(6, target.getHits().size());
        assertSame(DamageSource.field_76376_m, target.getHits().get(0).source);
        // Six hits of 3 each take the target from 20 health down to 2.
        assertEquals(20F - 6 * 3, target.func_110143_aJ(), 1e-6F);
    }

    @Test
    public void theFourEntitiesAreRegisteredAndSaveAndLoadAndTheGrenadeCountsItsAge() {
        World world = TestHost.world();
        EntityGrenade grenade = new EntityGrenade(world);
        world.func_72838_d(grenade);
        TestHost.tick(world, 3);
        // The grenade's age equals the ticks it has run: 3.
        assertEquals(3, grenade.age);
        // Each entity is saved at y 2, then loaded into a fresh world as the same class at the
        // same height and ticked once there; the grenade also keeps its age.
        for (Entity entity : new Entity[] {grenade, new EntityNuclearBomb(world), new EntityWaterPart(world), new EntityWindCharge(world)}) {
            entity.func_70634_a(1, 2, 3);
            NBTTagCompound tag = new NBTTagCompound();
            assertTrue(entity.func_70039_c(tag));
            World into = TestHost.world();
            Entity loaded = EntityList.func_75615_a(tag, into);
            assertSame(entity.getClass(), loaded.getClass());
            assertEquals(2, loaded.field_70163_u, 0);
            if (loaded instanceof EntityGrenade) assertEquals(3, ((EntityGrenade) loaded).age);
            // A loaded entity ticks on in its new world
            into.func_72838_d(loaded);
            TestHost.tick(into, 1);
        }
    }

    @Test
    public void swordSlotTakesOnlyTheNineSwordModulesAndIsSavedInTheSwordsItemsTag() {
        World world = TestHost.world();
        // The inventory wraps this ItemStack and keeps its slot contents in the stack.
        ItemStack sword = new ItemStack(Items.field_151042_j);
        InventorySword inventory = new InventorySword(world, sword);
        // All nine sword modules are accepted in slot 0; the voltage module, uranium and the
        // wrapped stack's own item are refused.
        for (Item module : new Item[] {ModItems.aggressiveModule, ModItems.lifeModule, ModItems.strangeModule, ModItems.electricalModule,
                ModItems.teleportModule, ModItems.lavaModule, ModItems.windModule, ModItems.shieldModule, ModItems.lightningModule})
            assertTrue(inventory.func_94041_b(0, new ItemStack(module)));
        for (Item other : new Item[] {ModItems.voltageModule, ModItems.uranium, Items.field_151042_j})
            assertFalse(inventory.func_94041_b(0, new ItemStack(other)));
        inventory.func_70299_a(0, new ItemStack(ModItems.windModule));
        // Setting a slot writes straight into the stack's tag: an Items list of compounds, NBT
        // type 10, with one entry. A new InventorySword over the same stack reads it back, and
        // after removal a new wrapper is empty.
        assertEquals(1, sword.func_77978_p().func_150295_c("Items", 10).func_74745_c());
        assertSame(ModItems.windModule, new InventorySword(world, sword).func_70301_a(0).func_77973_b());
        inventory.func_70304_b(0);
        assertTrue(new InventorySword(world, sword).func_191420_l());
    }

    @Test
    public void fcLifeModuleGivesRegenerationWhileActiveAndRedstoneOrBreakingTakesItBack() {
        World world = TestHost.world();
        BlockPos pos = new BlockPos(0, 64, 0);
        TestHost.place(world, ModBlocks.fc, pos);
        TileEntityFC fc = (TileEntityFC) world.func_175625_s(pos);
        // Slot 0 takes a life module but refuses an aggressive module.
        assertTrue(fc.func_94041_b(0, new ItemStack(ModItems.lifeModule)));
        assertFalse(fc.func_94041_b(0, new ItemStack(ModItems.aggressiveModule)));
        fc.func_70299_a(1, new ItemStack(ModItems.lifeModule));
        // Players stand 4 and 9 blocks from the block along x; within 20 ticks only the one at 4
        // gets regeneration.
        EntityPlayerMP near = spawnPlayer(world, 4.5, 64, 0.5);
        EntityPlayerMP far = spawnPlayer(world, 9.5, 64, 0.5);
        TestHost.tick(world, 20);
        assertTrue(near.func_70644_a(MobEffects.field_76428_l));
        assertFalse(far.func_70644_a(MobEffects.field_76428_l));
        // Power above the block removes the effect at once, with no tick, and it stays off while
        // powered. 20 ticks after the power is removed, the effect is back.
        world.setPowerSource(new BlockPos(0, 65, 0), true);
        assertFalse(near.func_70644_a(MobEffects.field_76428_l));
        TestHost.tick(world, 40);
        assertFalse(near.func_70644_a(MobEffects.field_76428_l));
        world.setPowerSource(new BlockPos(0, 65, 0), false);
        TestHost.tick(world, 20);
        assertTrue(near.func_70644_a(MobEffects.field_76428_l));
        // Breaking the block takes the effect off at once and drops the module.
        world.func_175655_b(pos, false);
        assertFalse(near.func_70644_a(MobEffects.field_76428_l));
        assertEquals(1, dropped(world, ModItems.lifeModule));
        // An explosion does the same and removes the block
        TestHost.place(world, ModBlocks.fc, pos);
        ((TileEntityFC) world.func_175625_s(pos)).func_70299_a(0, new ItemStack(ModItems.lifeModule));
        TestHost.tick(world, 20);
        assertTrue(near.func_70644_a(MobEffects.field_76428_l));
        // An explosion of size 1.5 one block away along z removes the block, takes the effect off
        // and drops the second module, making 2 in all.
        world.func_72885_a(null, 0.5, 64.5, 1.5, 1.5F, false, true);
        assertTrue(world.func_175623_d(pos));
        assertFalse(near.func_70644_a(MobEffects.field_76428_l));
        assertEquals(2, dropped(world, ModItems.lifeModule));
    }

    @Test
    public void soundAndParticleMessagesReachTheClientWithTheirValues() {
        World world = TestHost.world();
        ClientWorld client = new ClientWorld();
        TestHost.player(world).func_70634_a(0, 64, 0);
        // Dimension 0, centred on x 1, y 64, z 2, with range 32; the player at the origin is
        // inside it.
        TargetPoint point = new TargetPoint(0, 1, 64, 2, 32);
        NetworkWrapper.instance.sendToAllAround(new PacketPlaySound(SoundEvent.field_187505_a.func_148757_b(SoundEvents.field_187539_bB), 1, 64, 2), point);
        // Handled on the client's main thread, in its next game loop
        assertTrue(client.sounds.isEmpty());
        Minecraft.func_71410_x().runScheduledTasks();
        // The client plays the sound at the block centre, each coordinate plus 0.5.
        assertArrayEquals(new Object[] {SoundEvents.field_187539_bB, 1.5, 64.5, 2.5}, client.sounds.get(0));
        NetworkWrapper.instance.sendToAllAround(new PacketSpawnParticle(EnumParticleTypes.PORTAL.func_179348_c(), 1, 64, 2,
                0.5F, -0.25F, 0.125F, 4, 0.25F, 0F), point);
        assertTrue(client.particles.isEmpty());
        Minecraft.func_71410_x().runScheduledTasks();
        // Four particles arrive, each within 0.25 of y 64 and each with motion exactly 0.5, −0.25,
        // 0.125 as sent.
        assertEquals(4, client.particles.size());
        for (Object[] p : client.particles) {
            assertSame(EnumParticleTypes.PORTAL, p[0]);
            assertEquals(64, (double) p[2], 0.25);
            assertArrayEquals(new Object[] {0.5, -0.25, 0.125}, new Object[] {p[4], p[5], p[6]});
        }
    }
}
