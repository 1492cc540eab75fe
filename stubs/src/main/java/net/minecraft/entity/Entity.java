// Stand-in for net.minecraft.entity.Entity (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Position, motion, fire ticks and sneaking are plain fields, capabilities are gathered once
 * through AttachCapabilitiesEvent in the constructor, and damage is only recorded, while water,
 * gravity flags, fire damage and most saved tags of the real class are absent.
 */
public abstract class Entity implements ICapabilityProvider {
    private static int nextEntityID;

    private int entityId;
    private UUID entityUniqueID = UUID.randomUUID();
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70122_E;
    public boolean field_70128_L;
    private int fire;
    private boolean sneaking;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    // Host-side record of attackEntityFrom calls (Entity.Hit: the source).
    private final List<Hit> hits = new ArrayList<Hit>();

    public Entity(World worldIn) {
        this.entityId = nextEntityID++;
        this.field_70170_p = worldIn;
        this.func_70088_a();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<Entity>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = new LinkedHashMap<ResourceLocation, ICapabilityProvider>(event.getCapabilities());
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    public int func_145782_y() {
        return entityId;
    }

    public void func_145769_d(int id) {
        this.entityId = id;
    }

    // Unlike the runtime id, the UUID is saved with the entity.
    public UUID func_110124_au() {
        return entityUniqueID;
    }

    /**
     * Only the previous position is stored and the fire counter counted down; the real update also
     * deals fire damage and puts out fire in water.
     */
    public void func_70071_h_() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        if (this.fire > 0) --this.fire;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v);
    }

    public Vec3d func_174791_d() {
        return new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    /**
     * Fixed at 1.53 whatever the entity's size; the real method returns 0.85 of the entity's
     * height.
     */
    public float func_70047_e() {
        return 1.8F * 0.85F;
    }

    public Vec3d func_174824_e(float partialTicks) {
        if (partialTicks == 1.0F) {
            return new Vec3d(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
        }
        double x = this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks;
        double y = this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks + this.func_70047_e();
        double z = this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks;
        return new Vec3d(x, y, z);
    }

    // From rotationYaw / rotationPitch, as vanilla.
    public Vec3d func_70040_Z() {
        float yawCos = (float) Math.cos(-this.field_70177_z * 0.017453292F - (float) Math.PI);
        float yawSin = (float) Math.sin(-this.field_70177_z * 0.017453292F - (float) Math.PI);
        float horizontal = (float) -Math.cos(-this.field_70125_A * 0.017453292F);
        float vertical = (float) Math.sin(-this.field_70125_A * 0.017453292F);
        return new Vec3d(yawSin * horizontal, vertical, yawCos * horizontal);
    }

    public void func_70634_a(double x, double y, double z) {
        this.field_70169_q = this.field_70165_t = x;
        this.field_70167_r = this.field_70163_u = y;
        this.field_70166_s = this.field_70161_v = z;
    }

    // Moves by the given amount. Only a downward move collides: it stops on top of the first
    // non-air block below, sets onGround and stops the fall (Block.onLanded), as vanilla's move does.
    public void func_70091_d(MoverType type, double x, double y, double z) {
        this.field_70165_t += x;
        this.field_70161_v += z;
        double target = this.field_70163_u + y;
        this.field_70122_E = false;
        if (y < 0 && this.field_70170_p != null) {
            int bx = (int) Math.floor(this.field_70165_t), bz = (int) Math.floor(this.field_70161_v);
            for (int by = (int) Math.floor(this.field_70163_u) - 1; by >= (int) Math.floor(target); by--) {
                if (!this.field_70170_p.func_175623_d(new BlockPos(bx, by, bz))) {
                    target = by + 1;
                    this.field_70122_E = true;
                    this.field_70181_x = 0.0D;
                    break;
                }
            }
        }
        this.field_70163_u = target;
    }

    /**
     * Always false here; the real method reads the entity's no-gravity flag.
     */
    public boolean func_189652_ae() {
        return false;
    }

    /**
     * Always false here; the real method tests whether the entity is in water.
     */
    public boolean func_70072_I() {
        return false;
    }

    public void func_70015_d(int seconds) {
        this.fire = Math.max(this.fire, seconds * 20);
    }

    public boolean func_70027_ad() {
        return this.fire > 0;
    }

    public void func_70066_B() {
        this.fire = 0;
    }

    /**
     * The real base method records nothing and returns false; here every call is kept as a Hit and
     * reports true.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        hits.add(new Hit(source));
        return true;
    }

    /** Host-only: every attackEntityFrom call so far. */
    public List<Hit> getHits() {
        return Collections.unmodifiableList(hits);
    }

    public static final class Hit {
        public final DamageSource source;

        Hit(DamageSource source) {
            this.source = source;
        }
    }

    // Squared distance to the block's integer coordinates.
    public double func_174818_b(BlockPos pos) {
        double dx = pos.func_177958_n() - this.field_70165_t;
        double dy = pos.func_177956_o() - this.field_70163_u;
        double dz = pos.func_177952_p() - this.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        for (ICapabilityProvider p : capabilities.values()) {
            if (p.hasCapability(capability, facing)) return true;
        }
        return false;
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        for (ICapabilityProvider p : capabilities.values()) {
            T t = p.getCapability(capability, facing);
            if (t != null) return t;
        }
        return null;
    }

    // Writes "id" (registered name) and the entity; false for a dead or unregistered one.
    public boolean func_70039_c(NBTTagCompound compound) {
        ResourceLocation id = EntityList.func_191306_a(this.getClass());
        if (this.field_70128_L || id == null) return false;
        compound.func_74778_a("id", id.toString());
        this.func_189511_e(compound);
        return true;
    }

    /**
     * Only Pos, Motion, OnGround, UUID and ForgeCaps are written; the real method also saves
     * rotation, fire, air and other common tags.
     */
    @SuppressWarnings({"rawtypes"})
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        compound.func_74782_a("Pos", newDoubleNBTList(this.field_70165_t, this.field_70163_u, this.field_70161_v));
        compound.func_74782_a("Motion", newDoubleNBTList(this.field_70159_w, this.field_70181_x, this.field_70179_y));
        compound.func_74757_a("OnGround", this.field_70122_E);
        compound.func_186854_a("UUID", this.entityUniqueID);
        NBTTagCompound caps = new NBTTagCompound();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet()) {
            if (e.getValue() instanceof INBTSerializable) {
                caps.func_74782_a(e.getKey().toString(), ((INBTSerializable) e.getValue()).serializeNBT());
            }
        }
        compound.func_74782_a("ForgeCaps", caps);
        this.func_70014_b(compound);
        return compound;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void func_70020_e(NBTTagCompound compound) {
        NBTTagList pos = compound.func_150295_c("Pos", 6);
        NBTTagList motion = compound.func_150295_c("Motion", 6);
        this.field_70159_w = motion.func_150309_d(0);
        this.field_70181_x = motion.func_150309_d(1);
        this.field_70179_y = motion.func_150309_d(2);
        this.func_70634_a(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2));
        this.field_70122_E = compound.func_74767_n("OnGround");
        if (compound.func_186855_b("UUID")) this.entityUniqueID = compound.func_186857_a("UUID");
        NBTTagCompound caps = compound.func_74775_l("ForgeCaps");
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet()) {
            NBTBase nbt = caps.func_74781_a(e.getKey().toString());
            if (nbt != null && e.getValue() instanceof INBTSerializable) {
                ((INBTSerializable) e.getValue()).deserializeNBT(nbt);
            }
        }
        this.func_70037_a(compound);
    }

    private static NBTTagList newDoubleNBTList(double... numbers) {
        NBTTagList list = new NBTTagList();
        for (double d : numbers) list.func_74742_a(new NBTTagDouble(d));
        return list;
    }
}
