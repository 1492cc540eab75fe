// Stand-in for net.minecraft.tileentity.TileEntity (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IWorldNameable;
import net.minecraft.world.World;

/**
 * Base of tile entities: world and pos (set by World.setTileEntity), the lazily looked-up block
 * type, NBT with "id" and x/y/z, and the id registry GameRegistry.registerTileEntity fills.
 */
public abstract class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> REGISTRY = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, String> NAMES = new HashMap<>();

    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    private boolean tileEntityInvalid;
    private Block blockType;

    /** Host registry (vanilla TileEntity.register): the id this class saves under as "id". */
    public static void register(String id, Class<? extends TileEntity> clazz) {
        String key = new ResourceLocation(id).toString();
        REGISTRY.put(key, clazz);
        NAMES.put(clazz, key);
    }

    /** A new tile entity of the class registered for the tag's "id", read from the tag; null when unknown. */
    @Nullable
    public static TileEntity func_190200_a(World worldIn, NBTTagCompound compound) {
        String id = compound.func_74779_i("id");
        Class<? extends TileEntity> clazz = id.isEmpty() ? null : REGISTRY.get(new ResourceLocation(id).toString());
        if (clazz == null) return null;
        TileEntity te;
        try {
            te = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to create tile entity " + id, e);
        }
        te.field_145850_b = worldIn;
        te.func_145839_a(compound);
        return te;
    }

    @Nullable
    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World worldIn) {
        this.field_145850_b = worldIn;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void func_174878_a(BlockPos posIn) {
        this.field_174879_c = posIn;
    }

    /** The block at pos, looked up once from the world. */
    public Block func_145838_q() {
        if (blockType == null && field_145850_b != null)
            blockType = field_145850_b.func_180495_p(field_174879_c).func_177230_c();
        return blockType;
    }

    /** Marks the chunk for saving in the game; nothing to do here. */
    public void func_70296_d() {
    }

    /** Null as in vanilla, except for named tile entities (as TileEntityLockable does). */
    @Nullable
    public ITextComponent func_145748_c_() {
        if (!(this instanceof IWorldNameable)) return null;
        IWorldNameable named = (IWorldNameable) this;
        return named.func_145818_k_() ? new TextComponentString(named.func_70005_c_())
                : new TextComponentTranslation(named.func_70005_c_());
    }

    public void func_145839_a(NBTTagCompound compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        return writeInternal(compound);
    }

    private NBTTagCompound writeInternal(NBTTagCompound compound) {
        String id = NAMES.get(getClass());
        if (id != null) compound.func_74778_a("id", id);
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    /** Vanilla: only id and position; the mod's tile entities override it with their full NBT. */
    public NBTTagCompound func_189517_E_() {
        return writeInternal(new NBTTagCompound());
    }

    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
    }

    public boolean func_145837_r() {
        return tileEntityInvalid;
    }

    public void func_145843_s() {
        this.tileEntityInvalid = true;
    }

    public void func_145829_t() {
        this.tileEntityInvalid = false;
    }
}
