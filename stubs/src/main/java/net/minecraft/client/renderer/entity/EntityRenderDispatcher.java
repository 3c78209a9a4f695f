// Stand-in for Minecraft's EntityRenderDispatcher, written from this project's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import org.joml.*;

public class EntityRenderDispatcher {
	public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	public Quaternionf m_253208_() { return Minecraft.m_91087_().f_91063_.m_109153_().m_253121_(); }
	@SuppressWarnings("unchecked")
	public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partial, PoseStack pose, MultiBufferSource buffers, int light) {
		var r = (EntityRenderer<? super E>) renderers.computeIfAbsent(entity.m_6095_(), t -> providers.containsKey(t) ? providers.get(t).m_174009_(new EntityRendererProvider.Context(this)) : null);
		if (r == null) return;
		pose.m_85836_();
		pose.m_85837_(x, y, z);
		// Only the translation is applied here; Minecraft's dispatcher also draws shadows, fire
		// and hitboxes.
		r.m_7392_(entity, yaw, partial, pose, buffers, light);
		pose.m_85849_();
	}
}
