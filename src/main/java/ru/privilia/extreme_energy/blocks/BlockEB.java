/*
 * Defines an energy-storage block that faces away from whoever places it and keeps its stored
 * energy when it is broken. Breaking writes energy, capacity and a module count into a
 * "meemCategory" tag on a dropped block item. Placing that item reads the same tag back, refills
 * slot 2 with capacity modules and restores the energy in the new TileEntityEB. Facing is the only
 * block-state property and is stored as metadata. Right-clicking opens the GuiHandler.EB screen.
 */
package ru.privilia.extreme_energy.blocks;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.gui.GuiHandler;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.items.modules.ItemCapacityModule;
import ru.privilia.extreme_energy.tile_entities.TileEntityEB;

public class BlockEB extends Block implements ITileEntityProvider{
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing" );

    public BlockEB(){
        super(Material.field_76233_E);
        func_149663_c(Reference.ExtremeEnergyBlocks.EB.getUnlocalizedName());
        setRegistryName(Reference.ExtremeEnergyBlocks.EB.getRegistryName());
        func_149711_c(5.0f);
        // Every fresh block starts facing north until placement picks the real direction.
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        setHarvestLevel("pickaxe", 2);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta){
        return new TileEntityEB();
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // The placer's look vector is snapped to the nearest of the six facings and then reversed,
        // so the front points back at the placer; looking straight down gives DOWN, stored as UP.
        // Flag 2 sends the change to clients.
        worldIn.func_180501_a(pos, state.func_177226_a(FACING, EnumFacing.func_176737_a((float) placer.func_70040_Z().field_72450_a, (float) placer.func_70040_Z().field_72448_b, (float) placer.func_70040_Z().field_72449_c).func_176734_d()), 2);
        if(stack.func_82837_s())
            ((TileEntityEB)worldIn.func_175625_s(pos)).setCustomName(stack.func_82833_r());
        NBTTagCompound tag = ModUtils.getNotNullCategory(stack);
        // A stack with no "energy" key, such as a freshly crafted one, leaves the tile at its
        // defaults.
        if(!tag.func_74764_b("energy"))
            return;
        TileEntityEB te = ((TileEntityEB) worldIn.func_175625_s(pos));
        // A "cells" value of 3 puts one stack of three capacity modules into slot 2; zero leaves
        // the slot untouched.
        if(tag.func_74762_e("cells") != 0)
            te.func_70299_a(2, new ItemStack(ModItems.capacityModule, tag.func_74762_e("cells")));
        // Modules are counted before the energy is set, so the capacity already includes them when
        // the saved energy is restored.
        te.updateValueModules();
        te.setEnergy(tag.func_74762_e("energy"));
        te.func_70296_d();
        // Passing the same state as old and new only re-sends the block, so clients receive the
        // restored tile data.
        worldIn.func_184138_a(te.func_174877_v(), worldIn.func_180495_p(te.func_174877_v()), worldIn.func_180495_p(te.func_174877_v()), 0);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Metadata is the facing index 0 to 5, the inverse of the conversion below.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta));
    }
    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176745_a();
    }
    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{FACING});
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced){
        tooltip.add(ModUtils.getDescription(stack.func_77973_b()));
        NBTTagCompound tag = ModUtils.getNotNullCategory(stack);
        // Only stacks dropped by a broken block carry these keys, so crafted ones show just the
        // description.
        if(tag.func_74764_b("energy")) {
            tooltip.add(tag.func_74762_e("energy") + "/" + tag.func_74762_e("maxEnergy") + " RF");
            tooltip.add(tag.func_74762_e("cells") + " capacity modules");
        }
    }

    // The block's own stack, with its energy, is spawned in func_180663_b only.
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.field_190931_a; }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState blockstate){
        TileEntityEB te = (TileEntityEB) world.func_175625_s(pos);
        if(te != null){
            ItemStack stack = new ItemStack(Item.func_150898_a(this));
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("energy", te.getEnergyStored());
            tag.func_74768_a("maxEnergy", te.getMaxEnergyStored());
            // Capacity beyond the 100000 base counts as modules at 100000 each; a maximum of
            // 400000 gives (400000 - 100000) / 100000 = 3 cells.
            tag.func_74768_a("cells", (te.getMaxEnergyStored() - 100000) / 100000);
            ModUtils.getNotNullTag(stack).func_74782_a("meemCategory", tag);
            world.func_72838_d(new EntityItem(world, te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p(), stack));
            // The modules travel in the stack's "cells" count, so the last slot from 2 onward
            // holding a capacity module is emptied before the inventory is scattered.
            if(te.getMaxEnergyStored() != 100000){
                int index = -1;
                for(int i = 2; i < te.func_70302_i_(); i++)
                    if (te.func_70301_a(i).func_77973_b() instanceof ItemCapacityModule)
                        index = i;
                if(index != -1)
                    te.func_70304_b(index);
            }
            // Whatever is left in the inventory, including slots 0 and 1, drops at the block
            // position.
            InventoryHelper.func_180175_a(world, pos, te);
        }
        // The tile entity is removed here, after its data has been read into the drop.
        world.func_175713_t(pos);
        super.func_180663_b(world, pos, blockstate);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){
        // The GUI is opened only on the server; returning true on both sides marks the click as
        // handled.
        if(!worldIn.field_72995_K)
            playerIn.openGui(ExtremeEnergy.instance, GuiHandler.EB, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }

    @Override
    public boolean func_149744_f(IBlockState state) { return true; }
}
