// Stand-in for Minecraft's UndeadHorseRenderer, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.animal.horse.*;

public class UndeadHorseRenderer extends MobRenderer<AbstractHorse, EntityModel<AbstractHorse>> {
	// The layer tells the kind: the zombie horse's, or else the skeleton horse.
	public UndeadHorseRenderer(EntityRendererProvider.Context context, ModelLayers.ModelLayerLocation layer) { super(context, 0.75F, "horse/horse_" + (layer.equals(ModelLayers.f_171225_) ? "zombie" : "skeleton")); }
}
