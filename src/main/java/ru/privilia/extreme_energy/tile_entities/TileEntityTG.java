/*
 * Drives a fuel generator that reuses the SG fields, NBT and slot handling but replaces the cycle
 * logic entirely, so the chunk draw, heat and capsules of the parent class never run. On each
 * cycle where func_82737_E() is a multiple of 5 it offers stored energy to the receivers found by
 * findReceivers. It turns a Items.field_151129_at in slot 1, or a call to fill, into 1000 mB, and
 * burns 50 mB per cycle into the buffer while there is room. The item in slot 0 is then charged.
 */
package ru.privilia.extreme_energy.tile_entities;

import cofh.redstoneflux.api.IEnergyContainerItem;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;

import ru.privilia.extreme_energy.blocks.BlockFaceActive;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.modules.Module;

public class TileEntityTG extends TileEntitySG {
    public int maxMilliBuckets = 10000;
    public int milliBuckets;

    public TileEntityTG() {
        super();
        // Replaces the six-slot array set by the parent constructor, matching func_70302_i_
        // returning 4.
        slots = new ItemStack[]{ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
    }

    @Override
    public int func_70302_i_() {
        return 4;
    }

    @Override
    public void func_73660_a() {
        if (!field_145850_b.field_72995_K && field_145850_b.func_82737_E() % 5 == 0) {
            findReceivers();
            if (receivers.size() != 0) {
                for (Receiver receiver : receivers) {
                    // Each receiver is offered up to 100000/cableCount, so 4 cables give 25000.
                    // Only what the receiver accepts is really extracted.
                    extractEnergy(receiver.receiver.receiveEnergy(EnumFacing.UP, extractEnergy(100000/receiver.cableCount, true), false),false);
                    IBlockState from = field_145850_b.func_180495_p(func_174877_v());
                    IBlockState to = field_145850_b.func_180495_p(receiver.pos);
                    // Both ends are notified so the clients refresh each block.
                    this.field_145850_b.func_184138_a(func_174877_v(), from, from, 0);
                    this.field_145850_b.func_184138_a(receiver.pos, to, to,0);
                }
            }
            if (slots[1].func_77973_b() == Items.field_151129_at) {
                // Up to the maximum, as fill() accepts.
                if (milliBuckets + 1000 <= maxMilliBuckets) {
                    // Setting through func_70299_a also recomputes the modules. Slot 1 is then
                    // Items.field_151133_ar, so it is not taken again.
                    func_70299_a(1, new ItemStack(Items.field_151133_ar));
                    milliBuckets += 1000;
                    ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, true));
                    func_70296_d();
                    field_145850_b.func_184138_a(func_174877_v(), ModBlocks.tg.func_176223_P(), ModBlocks.tg.func_176223_P(), 0);
                }
            }
            // Each cycle burns 50 mB for 500 + 500·los/12 energy, capped at the buffer: los 0
            // gives 500, los 3 gives 625. 1000 mB lasts 20 cycles.
            if (milliBuckets > 0 && getEnergyStored() < getMaxEnergyStored()) {
                // Fuel changes only in steps of +1000 and -50 from 0, so it stays a multiple of 50
                // and the >0 check keeps it from going negative.
                milliBuckets -= 50;
                energy = (int) Math.min(getMaxEnergyStored(), energy + (500 + (500*((float)los/12))));
                func_70296_d();
                field_145850_b.func_184138_a(func_174877_v(), ModBlocks.tg.func_176223_P(), ModBlocks.tg.func_176223_P(), 0);
            }
            // ACTIVE is cleared once fuel runs out or the buffer is full. Only filling sets it
            // again.
            if (field_145850_b.func_180495_p(func_174877_v()).func_177229_b(BlockFaceActive.ACTIVE)) {
                if (milliBuckets <= 0 || getEnergyStored() >= getMaxEnergyStored())
                    ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, false));
            }

            if (!slots[0].func_190926_b()) {
                extractEnergy(((IEnergyContainerItem)slots[0].func_77973_b()).receiveEnergy(slots[0], extractEnergy(maxExtract, true), false), false);
            }
        }
    }

    /**
     * Adds 1000 mB when there is room. It returns Items.field_151133_ar unless isCreative, and
     * returns the input unchanged otherwise or when full.
     */
    public ItemStack fill(ItemStack bucket, boolean isCreative) {
        if (milliBuckets + 1000 <= maxMilliBuckets) {
            milliBuckets += 1000;
            if (!isCreative)
                bucket = new ItemStack(Items.field_151133_ar);
            ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, true));
        }
        return bucket;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        // The SG fields are written first, then milliBuckets joins the same category.
        nbt = super.func_189515_b(nbt);
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        category.func_74768_a("milliBuckets", milliBuckets);
        nbt.func_74782_a("meemCategory", category);
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        NBTTagCompound category = compound.func_74775_l("meemCategory");
        milliBuckets = category.func_74762_e("milliBuckets");
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        if (index == 0)
            return stack.func_77973_b() instanceof IEnergyContainerItem;
        else if (index == 1) {
            // Any ItemBucket is admitted, but the cycle only acts on Items.field_151129_at.
            return stack.func_77973_b() instanceof ItemBucket;
        }else if (isAccepted(stack.func_77973_b())) {
            if (((Module) stack.func_77973_b()).isMultiply()){
                return true;
            } else {
                boolean result = true;
                for (int i = 1; i < slots.length; i++) {
                    if (slots[i].func_77973_b().equals(stack.func_77973_b())) {
                        result = false;
                        break;
                    }
                }
                return result;
            }
        } else {
            return false;
        }
    }

    @Override
    public Item[] getAcceptedModules() {
        // Voltage and heat modules are not accepted here, so maxPower and maxHeat stay at their
        // base values.
        return new Item[]{ModItems.lossReduceModule, ModItems.capacityModule, ModItems.conductionModule};
    }
}
