// Stand-in for net.minecraft.block.Block (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * A block type. The constructor builds the state container through the overridable
 * func_180661_e (createBlockState) and takes its base state as the default state.
 */
public class Block extends IForgeRegistryEntry.Impl<Block> {
    private static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);

    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultBlockState;
    private String unlocalizedName;

    /**
     * The material is ignored in this stub, whereas Minecraft's Block keeps it along with its map
     * colour.
     */
    public Block(Material materialIn) {
        this.field_176227_L = this.func_180661_e();
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }

    // ---- properties set by the constructors ----

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** "tile." + the unlocalized name (used by ItemBlock and lang keys). */
    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    /**
     * Hardness, light level and creative tab setters here only return this, unlike Minecraft,
     * which stores each value on the block.
     */
    public Block func_149711_c(float hardness) {
        return this;
    }

    public Block func_149715_a(float value) {
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        return this;
    }

    /**
     * Empty in this stub, whereas Forge records the tool class and level for every state of the
     * block.
     */
    public void setHarvestLevel(String toolClass, int level) {
    }

    // ---- states ----

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[0]);
    }

    protected final void func_180632_j(IBlockState state) {
        this.defaultBlockState = state;
    }

    public final IBlockState func_176223_P() {
        return defaultBlockState;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    /**
     * Always 0 here, whereas Minecraft throws for a state that has properties unless the block
     * overrides this.
     */
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    // ---- world callbacks (called by the World stand-in as the game does) ----

    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    /** Forge default: a block with a tile entity removes it. */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        if (this instanceof ITileEntityProvider) worldIn.func_175713_t(pos);
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
    }

    /** Forge default: the block turns to air. */
    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
        world.func_175698_g(pos);
    }

    public boolean func_149744_f(IBlockState state) {
        return false;
    }

    // ---- drops ----

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    /** Spawns quantityDropped x getItemDropped as item entities around pos (server only). */
    public void func_176226_b(World worldIn, BlockPos pos, IBlockState state, int fortune) {
        // Unlike Minecraft, this stub ignores the doTileDrops game rule and fortune, and sets no
        // pickup delay on the spawned items.
        if (worldIn.field_72995_K) return;
        int count = func_149745_a(worldIn.field_73012_v);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, worldIn.field_73012_v, fortune);
            if (item != Items.field_190931_a) {
                double x = pos.func_177958_n() + worldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
                double y = pos.func_177956_o() + worldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
                double z = pos.func_177952_p() + worldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
                worldIn.func_72838_d(new EntityItem(worldIn, x, y, z, new ItemStack(item)));
            }
        }
    }

    // ---- rendering and shape (inert) ----

    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    @Deprecated
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return FULL_BLOCK_AABB;
    }

    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced) {
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
