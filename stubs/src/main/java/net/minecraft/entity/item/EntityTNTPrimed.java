// Stand-in for net.minecraft.entity.item.EntityTNTPrimed (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.entity.item;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity {
    private int fuse = 80;

    public EntityTNTPrimed(World worldIn) {
        super(worldIn);
    }

    public EntityTNTPrimed(World worldIn, double x, double y, double z, @Nullable EntityLivingBase igniter) {
        // The igniter is ignored here, while vanilla keeps it as the entity that placed the TNT.
        this(worldIn);
        this.func_70634_a(x, y, z);
        float angle = (float) (Math.random() * (Math.PI * 2D));
        this.field_70159_w = -Math.sin(angle) * 0.02F;
        this.field_70181_x = 0.2D;
        this.field_70179_y = -Math.cos(angle) * 0.02F;
    }

    @Override
    protected void func_70088_a() {
    }

    // Falls, counts the fuse down and explodes (strength 4) on the server when it runs out.
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.func_189652_ae()) this.field_70181_x -= 0.04D;
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.98D;
        // Unlike vanilla, this stub applies no ground friction or bounce (the 0.7 and -0.5 factors
        // when on the ground).
        --this.fuse;
        if (this.fuse <= 0) {
            this.func_70106_y();
            if (!this.field_70170_p.field_72995_K) {
                this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u + 0.0625D, this.field_70161_v, 4.0F, true);
            }
        }
    }

    public void func_184534_a(int fuseIn) {
        this.fuse = fuseIn;
    }

    public int func_184536_l() {
        return fuse;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("Fuse", (short) this.func_184536_l());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.func_184534_a(compound.func_74765_d("Fuse"));
    }
}
