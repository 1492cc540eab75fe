package ru.privilia.extreme_energy;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** What the tests need of the host: the mod loaded as on a client with its integrated server, a world, a player. */
public final class TestHost {

    private TestHost() {}

    /** Loads the mod once per JVM and gives a new server world with a player connected to this client. */
    public static World world() {
        Loader.loadMod(ExtremeEnergy.class, Side.CLIENT);
        // What the last game left for the client is done before this one
        Minecraft.func_71410_x().runScheduledTasks();
        World world = new WorldServer();
        Minecraft.func_71410_x().connectedPlayer = new EntityPlayerMP(world);
        return world;
    }

    public static EntityPlayerMP player(World world) {
        return Minecraft.func_71410_x().connectedPlayer;
    }

    /** Places the block as its ItemBlock does, so the block's own placement code runs. */
    public static void place(World world, Block block, BlockPos pos) {
        ((ItemBlock) Item.func_150898_a(block)).placeBlockAt(new ItemStack(block), player(world), world, pos, EnumFacing.UP, 0.5F, 1F, 0.5F,
                block.func_176223_P());
    }

    public static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }
}
