// Stand-in for net.minecraft.world.World (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/**
 * A concrete in-memory world: block states (absent = air), tile entities, entities, world time,
 * redstone power sources set by the host, and a record of explosions.
 * Host entry points: new World(isRemote), tick(), setPowerSource, getExplosions.
 */
public class World implements IBlockAccess {
    /** Neighbour offsets in the order vanilla notifies them: west, east, down, up, north, south. */
    private static final int[][] NEIGHBOURS = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};

    public final boolean field_72995_K;
    public final WorldProvider field_73011_w = new WorldProvider();
    public final Random field_73012_v = new Random();
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    public final List<Entity> field_72996_f = new ArrayList<>();

    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final Set<BlockPos> powerSources = new HashSet<>();
    private final List<Explosion> explosions = new ArrayList<>();
    private long totalWorldTime;

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    // ---- host entry points ----

    /** One game tick: time + 1, then every valid ITickable tile entity, then every living entity. */
    public void tick() {
        totalWorldTime++;
        for (TileEntity te : new ArrayList<>(field_147482_g)) {
            if (te.func_145837_r() || te.func_145831_w() != this || tileEntities.get(te.func_174877_v()) != te) continue;
            if (te instanceof ITickable) ((ITickable) te).func_73660_a();
        }
        field_147482_g.removeIf(TileEntity::func_145837_r);
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L) entity.func_70071_h_();
        }
        field_72996_f.removeIf(entity -> entity.field_70128_L);
    }

    /** A redstone source at pos (like a redstone block); a change notifies the six neighbours. */
    public void setPowerSource(BlockPos pos, boolean on) {
        boolean changed = on ? powerSources.add(pos) : powerSources.remove(pos);
        if (changed) notifyNeighbours(pos, on ? Blocks.field_150451_bX : Blocks.field_150350_a);
    }

    /** Every explosion made in this world, oldest first. */
    public List<Explosion> getExplosions() {
        return Collections.unmodifiableList(explosions);
    }

    // ---- blocks ----

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /**
     * Sets a state as the game does. Same state: false. Other block: the new state is stored, the old
     * block's breakBlock runs (server), its tile entity goes, the new block's onBlockAdded runs
     * (server) and a tile entity provider gets its tile entity. Same block: the tile entity stays.
     * Flag 1 notifies the neighbours (server), flag 2 calls notifyBlockUpdate (func_184138_a).
     */
    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        IBlockState oldState = func_180495_p(pos);
        if (oldState == newState) return false;
        Block oldBlock = oldState.func_177230_c();
        Block newBlock = newState.func_177230_c();
        if (newBlock == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, newState);
        if (oldBlock != newBlock) {
            if (!field_72995_K) oldBlock.func_180663_b(this, pos, oldState);
            if (tileEntities.containsKey(pos)) func_175713_t(pos);
            if (!field_72995_K) newBlock.func_176213_c(this, pos, newState);
        }
        if (newBlock instanceof ITileEntityProvider && func_180495_p(pos).func_177230_c() == newBlock && tileEntities.get(pos) == null) {
            TileEntity te = ((ITileEntityProvider) newBlock).func_149915_a(this, newBlock.func_176201_c(newState));
            if (te != null) func_175690_a(pos, te);
        }
        if ((flags & 2) != 0) func_184138_a(pos, oldState, newState, flags);
        if (!field_72995_K && (flags & 1) != 0) notifyNeighbours(pos, oldBlock);
        return true;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Harvests the block: its drops (when dropBlock), then air. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) return false;
        if (dropBlock) block.func_176226_b(this, pos, state, 0);
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Clients are not synced here. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    /** True when a power source or a redstone block sits on one of the six neighbours. */
    public boolean func_175640_z(BlockPos pos) {
        for (int[] d : NEIGHBOURS) {
            BlockPos neighbour = offset(pos, d);
            if (powerSources.contains(neighbour) || func_180495_p(neighbour).func_177230_c() == Blocks.field_150451_bX) return true;
        }
        return false;
    }

    private void notifyNeighbours(BlockPos pos, Block blockIn) {
        for (int[] d : NEIGHBOURS) {
            BlockPos neighbour = offset(pos, d);
            IBlockState state = func_180495_p(neighbour);
            state.func_177230_c().func_189540_a(state, this, neighbour, blockIn, pos);
        }
    }

    private static BlockPos offset(BlockPos pos, int[] d) {
        return new BlockPos(pos.func_177958_n() + d[0], pos.func_177956_o() + d[1], pos.func_177952_p() + d[2]);
    }

    // ---- tile entities ----

    /** The tile entity at pos; as in the game, a tile entity provider block without one gets it created. */
    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        TileEntity te = tileEntities.get(pos);
        if (te != null && te.func_145837_r()) {
            tileEntities.remove(pos);
            field_147482_g.remove(te);
            te = null;
        }
        if (te == null) {
            IBlockState state = func_180495_p(pos);
            Block block = state.func_177230_c();
            if (block instanceof ITileEntityProvider) {
                te = ((ITileEntityProvider) block).func_149915_a(this, block.func_176201_c(state));
                if (te != null) func_175690_a(pos, te);
            }
        }
        return te;
    }

    /** Puts a valid tile entity at pos (world and pos set, validated, added to the loaded list). */
    public void func_175690_a(BlockPos pos, @Nullable TileEntity te) {
        if (te == null || te.func_145837_r()) return;
        TileEntity old = tileEntities.get(pos);
        if (old != null) {
            old.func_145843_s();
            if (old != te) field_147482_g.remove(old);
        }
        te.func_145834_a(this);
        te.func_174878_a(pos);
        te.func_145829_t();
        tileEntities.put(pos, te);
        if (!field_147482_g.contains(te)) field_147482_g.add(te);
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) {
            te.func_145843_s();
            field_147482_g.remove(te);
        }
    }

    public long func_82737_E() {
        return totalWorldTime;
    }

    // ---- entities ----

    public boolean func_72838_d(Entity entity) {
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        return true;
    }

    public <T extends Entity> List<T> func_175644_a(Class<? extends T> entityType, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (entityType.isInstance(entity)) {
                T t = entityType.cast(entity);
                if (filter.test(t)) list.add(t);
            }
        }
        return list;
    }

    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f)
            if (entity.func_145782_y() == id) return entity;
        return null;
    }

    // ---- explosions ----

    public Explosion func_72876_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean damagesTerrain) {
        return func_72885_a(entity, x, y, z, strength, false, damagesTerrain);
    }

    /** Recorded; when it damages terrain, every block within a sphere of radius strength is exploded. */
    public Explosion func_72885_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean isFlaming,
            boolean damagesTerrain) {
        Explosion explosion = new Explosion(this, entity, x, y, z, strength, isFlaming, damagesTerrain);
        explosions.add(explosion);
        if (damagesTerrain) {
            double r2 = (double) strength * strength;
            List<BlockPos> affected = new ArrayList<>();
            for (BlockPos p : blocks.keySet()) {
                double dx = p.func_177958_n() + 0.5D - x;
                double dy = p.func_177956_o() + 0.5D - y;
                double dz = p.func_177952_p() + 0.5D - z;
                if (dx * dx + dy * dy + dz * dz <= r2) affected.add(p);
            }
            Collections.sort(affected);
            for (BlockPos p : affected) {
                if (!func_175623_d(p)) func_180495_p(p).func_177230_c().onBlockExploded(this, p, explosion);
            }
        }
        return explosion;
    }

    // ---- ray trace ----

    /** Steps along the segment and hits the first non-air block (side: the face it was entered by). */
    @Nullable
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox,
            boolean returnLastUncollidableBlock) {
        double dx = end.field_72450_a - start.field_72450_a;
        double dy = end.field_72448_b - start.field_72448_b;
        double dz = end.field_72449_c - start.field_72449_c;
        if (Double.isNaN(dx) || Double.isNaN(dy) || Double.isNaN(dz)) return null;
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 20.0D));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            Vec3d point = new Vec3d(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t);
            BlockPos pos = new BlockPos(point.field_72450_a, point.field_72448_b, point.field_72449_c);
            if (pos.equals(last)) continue;
            if (!func_175623_d(pos)) {
                EnumFacing side = last == null ? EnumFacing.func_176737_a((float) -dx, (float) -dy, (float) -dz)
                        : EnumFacing.func_176737_a(last.func_177958_n() - pos.func_177958_n(),
                                last.func_177956_o() - pos.func_177956_o(), last.func_177952_p() - pos.func_177952_p());
                return new RayTraceResult(point, side, pos);
            }
            last = pos;
        }
        return null;
    }

    // ---- sound and particles (inert) ----

    public void func_184134_a(double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch,
            boolean distanceDelay) {
    }

    public void func_175688_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, double xSpeed,
            double ySpeed, double zSpeed, int... parameters) {
    }
}
