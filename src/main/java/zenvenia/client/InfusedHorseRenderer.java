/*
 * Reuses the undead horse renderer with the model layer passed to its constructor, and takes the
 * texture from the entity's registered type rather than the parent's choice.
 */
package zenvenia.client;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.UndeadHorseRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

/** The vanilla undeadhorse renderer with this type's own texture. */
public final class InfusedHorseRenderer extends UndeadHorseRenderer {
    public InfusedHorseRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171225_);
    }

    @Override
    public ResourceLocation m_5478_(AbstractHorse entity) {
        return EntityTextures.of(entity);
    }
}
