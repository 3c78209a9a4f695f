// Stand-in for Minecraft's MobRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends LivingEntityRenderer<T, M> {
	private ResourceLocation texture;
	public MobRenderer(EntityRendererProvider.Context context, M model, float shadow) { super(context, model, shadow); }
	/**
	 * These renderers get an empty model; Minecraft's build a real one per entity.
	 */
	@SuppressWarnings("unchecked")
	MobRenderer(EntityRendererProvider.Context context, float shadow, String texture) { this(context, (M) new EntityModel<T>() {}, shadow); this.texture = ResourceLocation.parse("minecraft:textures/entity/" + texture + ".png"); }
	@Override public ResourceLocation m_5478_(T entity) { return texture; }
}
