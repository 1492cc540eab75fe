/*
 * Straight-flying wind charge that damages every living entity within 1 block on each tick of its
 * short life. It moves by its vector times speed per tick and sends a burst of its chosen particle
 * to players within 32 blocks. It removes itself when its countdown reaches zero. Nothing is
 * saved.
 */
package ru.privilia.extreme_energy.entities;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.network.NetworkWrapper;
import ru.privilia.extreme_energy.network.packages.PacketSpawnParticle;

public class EntityWindCharge extends Entity {
	
	protected int time;
	protected EntityLivingBase owner;
	protected Vec3d vector;
	protected float speed;
	protected int damage;
	protected EnumParticleTypes particle;
	
	public EntityWindCharge(World world) {
		super(world);
		this.vector = Vec3d.field_186680_a;
		this.particle = EnumParticleTypes.SMOKE_NORMAL;
	}
	
	public EntityWindCharge(EntityLivingBase owner, Vec3d vector, float speed, int damage, EnumParticleTypes particle) {
		super(owner.field_70170_p);
		this.owner = owner;
		this.vector = vector;
		this.speed = speed;
		this.damage = damage;
		this.particle = particle;
		// Lifetime covers 10 vector lengths of travel; speed 0.5 gives 20 ticks. A speed of 0
		// makes the quotient infinite, which the cast turns into Integer.MAX_VALUE.
		this.time = (int) (10f / speed);
		// Spawns at the owner's block position offset by the vector, with no random jitter.
		func_70634_a(owner.func_180425_c().func_177958_n() + vector.field_72450_a, owner.func_180425_c().func_177956_o() + vector.field_72448_b, 
				owner.func_180425_c().func_177952_p() + vector.field_72449_c);
	}

	@Override
	protected void func_70088_a() {}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		func_70634_a(field_70165_t + vector.field_72450_a * speed, field_70163_u + vector.field_72448_b * speed, field_70161_v + vector.field_72449_c * speed);
		NetworkWrapper.instance.sendToAllAround(new PacketSpawnParticle(particle.func_179348_c(), 
				(float) func_174791_d().field_72450_a, (float) func_174791_d().field_72448_b, (float) func_174791_d().field_72449_c,
				0.1F, 0.1F, 0.1F, 10, 0.2F, 0.05F), new NetworkRegistry.TargetPoint(field_70170_p.field_73011_w.getDimension(), func_174791_d().field_72450_a, func_174791_d().field_72448_b, 
				func_174791_d().field_72449_c, 32));
		time--;
		// The damage below still runs on the tick the charge is removed.
		if(time <= 0) this.func_70106_y();
		List<EntityLivingBase> baseList = field_70170_p.func_175644_a(EntityLivingBase.class, 
				input -> ModUtils.inRadius(this.func_180425_c(), input.func_180425_c(), 1));
		// Damage is dealt on every tick an entity stays in range, not only on first contact.
		for(EntityLivingBase base : baseList) base.func_70097_a(DamageSource.field_76376_m, damage);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {}
}
