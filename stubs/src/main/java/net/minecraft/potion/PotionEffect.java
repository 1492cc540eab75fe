// Stand-in for net.minecraft.potion.PotionEffect (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;

public class PotionEffect {
    private final Potion potion;
    private int duration;
    private int amplifier;

    public PotionEffect(Potion potionIn, int durationIn, int amplifierIn) {
        this.potion = potionIn;
        this.duration = durationIn;
        this.amplifier = amplifierIn;
    }

    public Potion func_188419_a() {
        return potion;
    }

    // Vanilla combine: a stronger effect replaces, an equal one extends.
    public void func_76452_a(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && duration < other.duration) {
            duration = other.duration;
        }
    }

    // One tick: Regeneration heals 1 every (50 >> amplifier) ticks, then the duration counts down;
    // false once it has run out.
    public boolean func_76455_a(EntityLivingBase entityIn) {
        if (duration > 0) {
            if (potion == MobEffects.field_76428_l) {
                int interval = 50 >> amplifier;
                if ((interval <= 0 || duration % interval == 0) && entityIn.func_110143_aJ() < entityIn.func_110138_aP()) {
                    entityIn.func_70691_i(1.0F);
                }
            }
            --duration;
        }
        return duration > 0;
    }

    @Override
    public String toString() {
        return Potion.field_188414_b.func_148757_b(potion) + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
