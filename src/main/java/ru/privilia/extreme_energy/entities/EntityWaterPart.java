/*
 * Water droplet entity launched from a living owner that flies a curving path, sends splash
 * particles to nearby players and douses what it touches. Each tick it moves by its direction
 * vector times speed, and the vector is then bent by gravity and horizontal drag. Every fourth
 * world tick it puts out burning entities close by and casts a ray ahead; a hit clears fire and
 * removes the droplet. Nothing is saved, and it dies after maxAge ticks.
 */
package ru.privilia.extreme_energy.entities;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.network.NetworkWrapper;
import ru.privilia.extreme_energy.network.packages.PacketSpawnParticle;

public class EntityWaterPart extends Entity {
	
	protected EntityLivingBase owner;
	protected Vec3d vector;
	protected double gravity;
	protected float speed;
	protected int time = 0;
	protected int maxAge = 200;
	
	public EntityWaterPart(World worldIn) {
		super(worldIn);
		// A zero vector means a droplet built by the world loader does not move.
		this.vector = Vec3d.field_186680_a;
	}
	
	public EntityWaterPart(EntityLivingBase owner, Vec3d vector, float speed, float gravity) {
		super(owner.field_70170_p);
		this.owner = owner;
		this.vector = vector;
		this.speed = speed;
		this.gravity = gravity;
		time = 0;
		// The start is the owner's block corner plus the vector, shifted by up to 0.5 on each axis
		// at random.
		func_70634_a(owner.func_180425_c().func_177958_n() + vector.field_72450_a + ModUtils.random.nextFloat() - 0.5 , 
					owner.func_180425_c().func_177956_o() + vector.field_72448_b + ModUtils.random.nextFloat() - 0.5 , 
					owner.func_180425_c().func_177952_p() + vector.field_72449_c + ModUtils.random.nextFloat() - 0.5);
	}

	@Override
	protected void func_70088_a() {}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Position is set directly, so blocks do not stop the droplet; only the ray cast below
		// ends its flight.
		func_70634_a(field_70165_t + vector.field_72450_a * speed, field_70163_u + vector.field_72448_b * speed, field_70161_v + vector.field_72449_c * speed);
		// Horizontal parts shrink by 0.1% and the vertical part drops by gravity each tick; for
		// example, (1,0,0) with gravity 0.05 becomes (0.999,-0.05,0).
		vector = vector.func_72441_c(vector.field_72450_a * -0.001, -gravity, vector.field_72449_c * -0.001);
		// Splash particles go to players within 32 blocks in the droplet's dimension.
		NetworkWrapper.instance.sendToAllAround(new PacketSpawnParticle(EnumParticleTypes.WATER_SPLASH.func_179348_c(), 
				(float) func_174791_d().field_72450_a, (float) func_174791_d().field_72448_b, (float) func_174791_d().field_72449_c,
				0.1F, 0.1F, 0.1F, 2, 0.2F, 0.05F), new NetworkRegistry.TargetPoint(field_70170_p.field_73011_w.getDimension(), func_174791_d().field_72450_a, func_174791_d().field_72448_b, 
				func_174791_d().field_72449_c, 32));
		time++;
		// With maxAge 200, the droplet lives 201 ticks.
		if(time > maxAge) this.func_70106_y();
		if(field_70170_p.func_82737_E() % 4 == 0){
			List<EntityLivingBase> baseList = field_70170_p.func_175644_a(EntityLivingBase.class, 
					input -> ModUtils.inRadius(this.func_180425_c(), input.func_180425_c(), 1));
			for(EntityLivingBase base : baseList) base.func_70066_B();
			// Casts one vector length ahead, not scaled by speed, and stops on liquids.
			RayTraceResult ray = field_70170_p.func_147447_a(this.func_174791_d(), this.func_174791_d().func_178787_e(
					new Vec3d(vector.field_72450_a, vector.field_72448_b, vector.field_72449_c)), true, true, false);
			if(ray != null){
				// Put out fire around the point of impact
				for(int x = -1; x <= 1; x++){
					for(int y = -1; y <= 1; y++){
						for(int z = -1; z <= 1; z++){
							// The 3x3x3 cube is centred on the droplet's own position.
							BlockPos newPos = new BlockPos(x + this.field_70165_t, y + this.field_70163_u, z + this.field_70161_v);
							if(field_70170_p.func_180495_p(newPos).func_177230_c() == Blocks.field_150480_ab) field_70170_p.func_175698_g(newPos);
						}
					}
				}
				this.func_70106_y();
			}
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {}
}
