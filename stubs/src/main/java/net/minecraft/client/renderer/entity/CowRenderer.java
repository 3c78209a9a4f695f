// Stand-in for Minecraft's CowRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.animal.*;

public class CowRenderer extends MobRenderer<Cow, EntityModel<Cow>> {
	public CowRenderer(EntityRendererProvider.Context context) { super(context, 0.7F, "cow/cow"); }
}
