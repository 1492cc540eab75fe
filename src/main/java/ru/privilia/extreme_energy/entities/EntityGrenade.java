package ru.privilia.extreme_energy.entities;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A grenade lying in the world. age counts the ticks it has existed and is saved under "Age";
 * RenderGrenade switches its texture at age 100.
 */
public class EntityGrenade extends Entity {
	
	public int age = 0;

	public EntityGrenade(World world) {
		super(world);
	}

	@Override
	protected void func_70088_a() {}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		age++;
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		age = compound.func_74762_e("Age");
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		compound.func_74768_a("Age", age);
	}
}
