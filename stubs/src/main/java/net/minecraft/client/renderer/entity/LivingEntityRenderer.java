// Stand-in for Minecraft's LivingEntityRenderer and RenderLayer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	public abstract static class RenderLayer<T extends Entity, M extends EntityModel<T>> {} // none is drawn
	protected M f_115290_;
	protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();
	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadow) { super(context); f_115290_ = model; f_114477_ = shadow; }
	protected void m_7546_(T entity, PoseStack pose, float partial) {}
	@Override public void m_7392_(T entity, float yaw, float partial, PoseStack pose, MultiBufferSource buffers, int light) {
		pose.m_85836_();
		// Only the yaw turn is applied; Minecraft's also flips the model, shifts it down 1.501 and
		// poses limbs.
		pose.m_252781_(Axis.f_252436_.m_252977_(180 - yaw));
		m_7546_(entity, pose, partial);
		Minecraft.m_91087_().standInDrew(entity, m_5478_(entity), f_115290_, pose, light);
		pose.m_85849_();
	}
}
