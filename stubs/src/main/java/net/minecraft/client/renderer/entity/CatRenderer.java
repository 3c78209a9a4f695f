// Stand-in for Minecraft's CatRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.*;

public class CatRenderer extends MobRenderer<Cat, CatModel<Cat>> {
	/**
	 * Unlike Minecraft's, no collar layer is added for tame cats.
	 */
	public CatRenderer(EntityRendererProvider.Context context) { super(context, new CatModel<>(LayerDefinition.m_171565_(OcelotModel.m_170769_(CubeDeformation.f_171458_), 64, 32).m_171564_()), 0.4F); }
	@Override public ResourceLocation m_5478_(Cat cat) { return cat.m_28162_(); }
	@Override protected void m_7546_(Cat cat, PoseStack pose, float partial) { pose.m_85841_(0.8F, 0.8F, 0.8F); }
}
