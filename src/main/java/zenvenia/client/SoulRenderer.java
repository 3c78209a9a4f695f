/*
 * Extends the base entity renderer, adding only a texture looked up from the entity's registered
 * type; no model is drawn in this class.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import zenvenia.soul.SoulEntity;

/** A plain entity renderer with this type's own texture. */
public final class SoulRenderer extends EntityRenderer<SoulEntity> {
    public SoulRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(SoulEntity entity) {
        return EntityTextures.of(entity);
    }
}
