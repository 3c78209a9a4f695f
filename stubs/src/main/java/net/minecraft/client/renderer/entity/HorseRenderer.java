// Stand-in for Minecraft's HorseRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.animal.horse.*;

public class HorseRenderer extends MobRenderer<Horse, EntityModel<Horse>> {
	/**
	 * Always white; Minecraft's picks the horse's variant texture.
	 */
	public HorseRenderer(EntityRendererProvider.Context context) { super(context, 0.75F, "horse/horse_white"); }
}
