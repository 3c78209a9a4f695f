// Stand-in for Minecraft's BoatRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.vehicle.*;

public class BoatRenderer extends EntityRenderer<Boat> {
	public BoatRenderer(EntityRendererProvider.Context context, boolean chest) { super(context); f_114477_ = 0.8F; }
	/**
	 * Oak texture for every boat type.
	 */
	@Override public ResourceLocation m_5478_(Boat boat) { return ResourceLocation.parse("minecraft:textures/entity/boat/oak.png"); }
}
