// Stand-in for Minecraft's ChickenRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.animal.*;

public class ChickenRenderer extends MobRenderer<Chicken, EntityModel<Chicken>> {
	public ChickenRenderer(EntityRendererProvider.Context context) { super(context, 0.3F, "chicken"); }
}
