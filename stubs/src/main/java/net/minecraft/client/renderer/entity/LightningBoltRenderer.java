// Stand-in for Minecraft's LightningBoltRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class LightningBoltRenderer extends EntityRenderer<LightningBolt> {
	public LightningBoltRenderer(EntityRendererProvider.Context context) { super(context); }
	/**
	 * Minecraft's returns the block atlas, not a lightning texture.
	 */
	@Override public ResourceLocation m_5478_(LightningBolt bolt) { return ResourceLocation.parse("minecraft:textures/entity/lightning.png"); }
}
