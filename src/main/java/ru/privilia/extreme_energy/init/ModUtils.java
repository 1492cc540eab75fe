package ru.privilia.extreme_energy.init;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.privilia.extreme_energy.Reference;

/**
 * Shared helpers. Chunk energy lives only in memory, per world and chunk; it starts at 0 and only
 * lightning rods add to it.
 */
public class ModUtils {

    public static Random random = new Random();

    private static final Map<World, Map<ChunkPos, Integer>> chunkEnergy = new WeakHashMap<>();

    /**
     * Sets the state with flags 3. The world keeps the tile entity when only the state of the same
     * block changes.
     */
    public static void setState(World world, BlockPos pos, IBlockState state) {
        world.func_180501_a(pos, state, 3);
    }

    /** The tooltip line from the lang key "<unlocalized name>.description". */
    @SideOnly(Side.CLIENT)
    public static String getDescription(Item item) {
        return I18n.func_135052_a(item.func_77658_a() + ".description");
    }

    /** The stack's tag, created and attached first when it has none. */
    public static NBTTagCompound getNotNullTag(ItemStack stack) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        return stack.func_77978_p();
    }

    /** The stack's "meemCategory" compound; an empty, unattached one when it is absent. */
    public static NBTTagCompound getNotNullCategory(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74775_l("meemCategory") : new NBTTagCompound();
    }

    /** Takes up to power from the chunk and returns what was taken. */
    public static int extractEnergyFromChunk(World world, ChunkPos chunk, int power) {
        int energy = getChunkEnergy(world, chunk);
        int extracted = Math.max(0, Math.min(energy, power));
        setChunkEnergy(world, chunk, energy - extracted);
        return extracted;
    }

    /** Takes all of the chunk's energy when all is true (nothing otherwise) and returns it. */
    public static int extractEnergyFromChunk(World world, ChunkPos chunk, boolean all) {
        return all ? extractEnergyFromChunk(world, chunk, getChunkEnergy(world, chunk)) : 0;
    }

    public static void addEnergyToChunk(World world, ChunkPos chunk, int energy) {
        setChunkEnergy(world, chunk, getChunkEnergy(world, chunk) + energy);
    }

    private static int getChunkEnergy(World world, ChunkPos chunk) {
        Map<ChunkPos, Integer> map = chunkEnergy.get(world);
        Integer energy = map == null ? null : map.get(chunk);
        return energy == null ? 0 : energy;
    }

    private static void setChunkEnergy(World world, ChunkPos chunk, int energy) {
        chunkEnergy.computeIfAbsent(world, w -> new HashMap<>()).put(chunk, energy);
    }

    /** A strength-20 explosion centred in the block at pos; it breaks blocks when breakBlocks is true. */
    public static void createNuclearExplosion(World world, BlockPos pos, boolean breakBlocks) {
        world.func_72876_a(null, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 20, breakBlocks);
    }

    /** True when b is at most radius blocks from a (straight-line distance between block positions). */
    public static boolean inRadius(BlockPos a, BlockPos b, int radius) {
        long dx = a.func_177958_n() - b.func_177958_n();
        long dy = a.func_177956_o() - b.func_177956_o();
        long dz = a.func_177952_p() - b.func_177952_p();
        return dx * dx + dy * dy + dz * dz <= (long) radius * radius;
    }

    /** The entity of the list nearest to pos, or null for an empty list. */
    public static <T extends Entity> T getNearestEntity(List<T> entities, BlockPos pos) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T entity : entities) {
            double distance = entity.func_174818_b(pos);
            if (distance < best) {
                best = distance;
                nearest = entity;
            }
        }
        return nearest;
    }

    /**
     * Spawns count particles of the given id around x, y, z, each moved up to spread on every
     * axis. Each gets the motion dx, dy, dz plus up to speed at random on every axis. Only a
     * client world shows them.
     */
    public static void spawnParticles(World world, int particleId, float x, float y, float z, float dx, float dy, float dz,
                                      int count, float spread, float speed) {
        EnumParticleTypes type = EnumParticleTypes.func_179342_a(particleId);
        for (int i = 0; i < count; i++) {
            world.func_175688_a(type,
                    x + (random.nextFloat() * 2 - 1) * spread,
                    y + (random.nextFloat() * 2 - 1) * spread,
                    z + (random.nextFloat() * 2 - 1) * spread,
                    dx + (random.nextFloat() * 2 - 1) * speed,
                    dy + (random.nextFloat() * 2 - 1) * speed,
                    dz + (random.nextFloat() * 2 - 1) * speed);
        }
    }

    /** A chat line for the player from the lang key "message.meem.<key>". */
    public static void sendModMessage(EntityPlayer player, String key) {
        player.func_145747_a(new TextComponentTranslation("message." + Reference.MOD_ID + "." + key));
    }
}
