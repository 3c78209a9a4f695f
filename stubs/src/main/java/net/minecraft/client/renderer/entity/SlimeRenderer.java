// Stand-in for Minecraft's SlimeRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.monster.*;

public class SlimeRenderer extends MobRenderer<Slime, EntityModel<Slime>> {
	/**
	 * Not scaled by slime size, unlike Minecraft's.
	 */
	public SlimeRenderer(EntityRendererProvider.Context context) { super(context, 0.25F, "slime/slime"); }
}
