package ru.privilia.extreme_energy.tile_entities;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;

import ru.privilia.extreme_energy.blocks.BlockMetalPillar;
import ru.privilia.extreme_energy.init.ModUtils;

/**
 * Lightning rod: every 20 ticks it adds 100 energy per metal pillar stacked on it to its chunk.
 * The pillar count is kept up to date by BlockMetalPillar, which calls calculatePillars().
 */
public class TileEntityLightningRod extends TileEntity implements ITickable {
    private static final int MAX_PILLARS = 31;
    protected int pillars;

    @Override
    public void func_73660_a() {
        if (!field_145850_b.field_72995_K && pillars > 0 && field_145850_b.func_82737_E() % 20 == 0)
            ModUtils.addEnergyToChunk(field_145850_b, new ChunkPos(func_174877_v()), 100 * pillars);
    }

    /**
     * Counts the metal pillars stacked right above the rod, without gaps, up to 31.
     */
    public void calculatePillars() {
        int count = 0;
        BlockPos pos = func_174877_v().func_177984_a();
        while (count < MAX_PILLARS && field_145850_b.func_180495_p(pos).func_177230_c() instanceof BlockMetalPillar) {
            count++;
            pos = pos.func_177984_a();
        }
        pillars = count;
        func_70296_d();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        NBTTagCompound category = nbt.func_74775_l("meemCategory");
        category.func_74768_a("pillars", pillars);
        nbt.func_74782_a("meemCategory", category);
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        pillars = nbt.func_74775_l("meemCategory").func_74762_e("pillars");
    }
}
