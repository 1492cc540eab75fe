// Stand-in for net.minecraft.entity.EntityLivingBase (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<Potion, PotionEffect>();
    private float health = 20.0F;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_70088_a() {
    }

    // Ticks the active potion effects (Regeneration heals) and drops the ones that ran out.
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        for (PotionEffect effect : new ArrayList<PotionEffect>(activePotionsMap.values())) {
            if (!effect.func_76455_a(this)) activePotionsMap.remove(effect.func_188419_a());
        }
    }

    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = activePotionsMap.get(effect.func_188419_a());
        if (old == null) {
            activePotionsMap.put(effect.func_188419_a(), effect);
        } else {
            old.func_76452_a(effect);
        }
    }

    public boolean func_70644_a(Potion potionIn) {
        return activePotionsMap.containsKey(potionIn);
    }

    public void func_184589_d(Potion potionIn) {
        activePotionsMap.remove(potionIn);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float healthIn) {
        this.health = Math.max(0.0F, Math.min(healthIn, func_110138_aP()));
    }

    public float func_110138_aP() {
        // This stub uses a fixed 20; vanilla reads the max-health attribute, so changing that
        // attribute has no effect here.
        return 20.0F;
    }

    public void func_70691_i(float healAmount) {
        if (health > 0.0F) func_70606_j(health + healAmount);
    }

    // Recorded (Entity), and the health goes down.
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // In this stub the full amount is always subtracted and true is returned; vanilla skips
        // invulnerable or dead targets, applies armour and the hurt cooldown, and can return
        // false.
        super.func_70097_a(source, amount);
        func_70606_j(health - amount);
        return true;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74776_a("Health", health);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        if (compound.func_150297_b("Health", 99)) func_70606_j(compound.func_74760_g("Health"));
    }
}
