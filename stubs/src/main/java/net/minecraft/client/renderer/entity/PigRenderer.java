// Stand-in for Minecraft's PigRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.animal.*;

public class PigRenderer extends MobRenderer<Pig, EntityModel<Pig>> {
	/**
	 * No saddle layer, unlike Minecraft's.
	 */
	public PigRenderer(EntityRendererProvider.Context context) { super(context, 0.7F, "pig/pig"); }
}
