/*
 * Primed explosive entity that counts down a fuse. When the fuse runs out it either sets off the
 * nuclear explosion or, if a power suppressor item lies within 5 blocks, enters a suppressed state
 * instead. Each tick the update moves the bomb, decrements the fuse and, at zero or below, picks
 * the nearest suppressor and calls powerSuppress. That method draws client effects and, after
 * enough suppressed ticks, removes both entities and drops californium. The fuse, the
 * suppressed-tick count and the suppressor's identity are written to NBT and read back.
 */
package ru.privilia.extreme_energy.entities;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import ru.privilia.extreme_energy.init.LightningEvents;
import ru.privilia.extreme_energy.init.ModConfig;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.items.ItemPowerSuppressor;

public class EntityNuclearBomb extends EntityTNTPrimed {
	
	/**
	 * Suppressor being drained, kept between ticks so the lightning and particles keep aiming at
	 * one target.
	 */
	private EntityItem item;
	/**
	 * Ticks spent suppressed; it only counts up once the fuse is at or below zero.
	 */
	private int timer = 0;

	public EntityNuclearBomb(World world) {
		super(world);
		// Both constructors start with a 200-tick fuse.
		this.func_184534_a(200);
	}
	
	public EntityNuclearBomb(World world, EntityLivingBase owner, double posX, double posY, double posZ) {
		super(world, posX, posY, posZ, owner);
		this.func_184534_a(200);
	}

	@Override
    public void func_70071_h_() {
		// The previous position is stored before moving so rendering can interpolate between
		// ticks.
		this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;

        if (!this.func_189652_ae())
        {
            this.field_70181_x -= 0.03999999910593033D;
        }

        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.9800000190734863D;
        this.field_70181_x *= 0.9800000190734863D;
        this.field_70179_y *= 0.9800000190734863D;

        // On the ground, horizontal speed is damped and vertical speed reversed at half strength,
        // so each bounce is lower.
        if (this.field_70122_E)
        {
            this.field_70159_w *= 0.699999988079071D;
            this.field_70179_y *= 0.699999988079071D;
            this.field_70181_x *= -0.5D;
        }
        // The fuse keeps falling past zero while suppressed; the check below only needs it to be
        // non-positive.
        this.func_184534_a(this.func_184536_l() - 1);
        if(this.func_184536_l() <= 0){
        	// A power suppressor lying nearby holds off the explosion
        	List<EntityItem> suppressors = field_70170_p.func_175644_a(EntityItem.class, input -> 
        	ModUtils.inRadius(this.func_180425_c(), input.func_180425_c(), 5) && 
        	input.func_92059_d().func_77973_b() instanceof ItemPowerSuppressor);
        	if(suppressors.size() != 0){
            	// Reselects only when nothing is held or the held suppressor is dead, so the
            	// target does not jump between suppressors.
            	if(this.item == null || this.item.field_70128_L) this.item = ModUtils.getNearestEntity(suppressors, this.func_180425_c());
            	timer++;
            	powerSuppress();
            }else{
            	// Only the server removes the bomb and starts the explosion.
            	if(!field_70170_p.field_72995_K){
                    this.func_70106_y();
                    ModUtils.createNuclearExplosion(field_70170_p, this.func_180425_c(), true);
            	}
            }
        }else{
        	// While counting down, it keeps the parent's water check and puffs smoke half a block
        	// above the bomb.
        	this.func_70072_I();
            this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, 0.0D, 0.0D, 0.0D, new int[0]);
        }
    }
	
	/**
	 * Runs on both sides on each suppressed tick: the client branch spawns effects, and the timer
	 * check below ends the bomb.
	 */
	protected void powerSuppress(){
		if(field_70170_p.field_72995_K){
			// Sound and a large explosion particle play every 5 world ticks; a small lightning
			// bolt toward the suppressor fires every 10.
			if(field_70170_p.func_82737_E() % 5 == 0){
				this.field_70170_p.func_184134_a(this.func_180425_c().func_177958_n(), this.func_180425_c().func_177956_o(), 
				this.func_180425_c().func_177952_p(), SoundEvents.field_187539_bB, SoundCategory.MASTER, 1.0F, 1.0F, false);
				ModUtils.spawnParticles(field_70170_p, EnumParticleTypes.EXPLOSION_LARGE.func_179348_c(), 
				(float) func_174791_d().field_72450_a, (float) func_174791_d().field_72448_b, (float) func_174791_d().field_72449_c, 
				0, 0, 0, 1, 0.5F, 0.0F);
			}
			if(field_70170_p.func_82737_E() % 10 == 0){
				LightningEvents.spawnLightning(field_70170_p, this.func_174791_d(), this.item.func_174791_d(), 
						LightningEvents.Type.SMALL);
			}
			// One particle per tick starts at a random point within 1 block on each axis and moves
			// 0.1 per tick toward a spot 0.3 above the suppressor. For example, from (0,0,0)
			// toward a target at (3,0,4) its speed is (0.06,0,0.08).
			Vec3d beginPos = this.func_174791_d().func_72441_c(ModUtils.random.nextFloat() * 2 - 1, 
					ModUtils.random.nextFloat() * 2 - 1, ModUtils.random.nextFloat() * 2 - 1);
			Vec3d speed = this.item.func_174791_d().func_72441_c(0, 0.3F, 0).
					func_178788_d(beginPos).func_72432_b().func_186678_a(0.1F);
			Minecraft.func_71410_x().field_71452_i.func_178927_a(ModConfig.portalParticleID, 
					beginPos.field_72450_a, beginPos.field_72448_b, beginPos.field_72449_c, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c, new int[0]);
		}
		// After 201 suppressed ticks the server drops 1 to 3 californium, and both sides remove
		// the suppressor and the bomb.
		if(this.timer > 200){
			if(!field_70170_p.field_72995_K){
				field_70170_p.func_72838_d(new EntityItem(field_70170_p, this.func_174791_d().field_72450_a, this.func_174791_d().field_72448_b + 0.2F, 
						this.func_174791_d().field_72449_c, new ItemStack(ModItems.californium, ModUtils.random.nextInt(3) + 1)));
			}
			item.func_70106_y();
			this.func_70106_y();
		}
	}
	
	@Override
	protected void func_70014_b(NBTTagCompound compound){
		// A dead bomb writes nothing, so it is not restored on load.
		if(!field_70128_L){
	        // The fuse is narrowed to a short, matching the short read back in func_70037_a.
	        compound.func_74777_a("Fuse", (short) this.func_184536_l());
	        compound.func_74768_a("Timer", this.timer);
	        if(item != null) compound.func_186854_a("Item", item.func_110124_au());
		}
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound){
    	if(!field_70128_L){
	        this.func_184534_a(compound.func_74765_d("Fuse"));
	        this.timer = compound.func_74762_e("Timer");
	        // This is the suppressor's UUID, so it resolves only if that entity is already in the
	        // server's world. A null result is re-picked on the next suppressed tick.
	        if(field_70170_p instanceof WorldServer && compound.func_186855_b("Item"))
	        	this.item = (EntityItem) ((WorldServer) field_70170_p).func_175733_a(compound.func_186857_a("Item"));
    	}
    }
}
