// Stand-in for Minecraft's IronGolemRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.animal.*;

public class IronGolemRenderer extends MobRenderer<IronGolem, EntityModel<IronGolem>> {
	/**
	 * No crack or flower layers, unlike Minecraft's.
	 */
	public IronGolemRenderer(EntityRendererProvider.Context context) { super(context, 0.7F, "iron_golem/iron_golem"); }
}
