/*
 * Client renderer that draws a grenade as one textured square turned toward the player's eyes. It
 * binds a texture chosen by the grenade's age and sets blending and an alpha cutoff. It then
 * rotates the square using the direction from the entity to the eye, draws it as a polygon and
 * restores the matrix before the parent renderer runs.
 */
package ru.privilia.extreme_energy.entities;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import org.lwjgl.opengl.GL11;

public class RenderGrenade extends Render<EntityGrenade> {
	
	public RenderGrenade(RenderManager renderManager) {
		super(renderManager);
	}

	@Override
	public void func_76986_a(EntityGrenade entity, double x, double y, double z, float entityYaw, float partialTicks){
		// Binds the texture from func_110775_a before drawing.
		func_180548_c(entity);
		Minecraft mc = Minecraft.func_71410_x();
		Tessellator tes = Tessellator.func_178181_a();
		BufferBuilder buf = tes.func_178180_c();
		// Dead grenades skip the square.
		if(!entity.field_70128_L){
			GlStateManager.func_179091_B();
			// Pixels with alpha at or below 0.1 are discarded.
			GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);
			GlStateManager.func_179147_l();
			RenderHelper.func_74519_b();
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
			GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			// This push is matched by the pop below, so the translate and rotations do not leak
			// into later rendering.
			GlStateManager.func_179094_E();
			// Turn the sprite to face the player's eyes
			Vec3d from = entity.func_174791_d();
			Vec3d to = mc.field_71439_g.func_174824_e(partialTicks);
			// The horizontal distance feeds the pitch angle below.
			double horizontal = Math.sqrt(Math.pow(to.field_72450_a - from.field_72450_a, 2) + Math.pow(to.field_72449_c - from.field_72449_c, 2));
			Vec3d delta = to.func_178788_d(from);
			GL11.glTranslated(x, y, z);
			// Yaw turns the square's X-facing normal toward the eye. For an eye straight along +Z,
			// atan2 gives 90 degrees, and the -90 degree turn about Y points the normal at +Z.
			GL11.glRotatef((float) (-Math.atan2(delta.field_72449_c, delta.field_72450_a) / Math.PI * 180f), 0f, 1f, 0f);
			// Pitch tilts the square up or down about Z by the eye's elevation angle.
			GL11.glRotatef((float)  (Math.atan2(delta.field_72448_b, horizontal) / Math.PI * 180f), 0f, 0f, 1f);
			buf.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181707_g);
			// The square lies in the local YZ plane, 0.32 across, with its texture corners mapped
			// from 0 to 1.
			buf.func_181662_b(0, 0.16F, 0.16F).func_187315_a(0, 0).func_181675_d();
	        buf.func_181662_b(0, -0.16F, 0.16F).func_187315_a(0, 1).func_181675_d();
	        buf.func_181662_b(0, -0.16F, -0.16F).func_187315_a(1, 1).func_181675_d();
	        buf.func_181662_b(0, 0.16F, -0.16F).func_187315_a(1, 0).func_181675_d();
			tes.func_78381_a();
			GlStateManager.func_179121_F();
			GlStateManager.func_179101_C();
			GlStateManager.func_179084_k();
		}
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityGrenade entity) {
		// From age 100 on, a different texture is used; a new ResourceLocation is built on each
		// call.
		return entity.age >= 100 ? new ResourceLocation("meem:textures/other/grenade.png") : 
			new ResourceLocation("meem:textures/items/grenade.png");
	}
}
