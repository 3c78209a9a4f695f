// Stand-in for Minecraft's SheepRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.animal.*;

public class SheepRenderer extends MobRenderer<Sheep, EntityModel<Sheep>> {
	/**
	 * No wool layer, unlike Minecraft's.
	 */
	public SheepRenderer(EntityRendererProvider.Context context) { super(context, 0.7F, "sheep/sheep"); }
}
