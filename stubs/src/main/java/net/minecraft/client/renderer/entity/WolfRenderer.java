// Stand-in for Minecraft's WolfRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.*;

public class WolfRenderer extends MobRenderer<Wolf, EntityModel<Wolf>> {
	public WolfRenderer(EntityRendererProvider.Context context) { super(context, 0.5F, "wolf/wolf"); }
	/**
	 * No collar or angry texture, unlike Minecraft's.
	 */
	@Override public ResourceLocation m_5478_(Wolf wolf) { return wolf.m_21824_() ? ResourceLocation.parse("minecraft:textures/entity/wolf/wolf_tame.png") : super.m_5478_(wolf); }
}
