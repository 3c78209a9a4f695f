// Stand-in for Minecraft's EntityRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity> {
	protected final EntityRenderDispatcher f_114476_;
	protected float f_114477_;
	protected EntityRenderer(EntityRendererProvider.Context context) { f_114476_ = context.m_174022_(); }
	public abstract ResourceLocation m_5478_(T entity);
	// The vanilla renderers record what they drew (no model quads are built).
	public void m_7392_(T entity, float yaw, float partial, PoseStack pose, MultiBufferSource buffers, int light) { Minecraft.m_91087_().standInDrew(entity, m_5478_(entity), null, pose, light); }
}
