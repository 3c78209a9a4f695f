/*
 * Adds no model for alchemite entities and only supplies their texture, looked up for each entity
 * through EntityTextures.of.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import zenvenia.AlchemiteEntity;

/** A plain entity renderer with this type's own texture. */
public final class AlchemiteRenderer extends EntityRenderer<AlchemiteEntity> {
    public AlchemiteRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(AlchemiteEntity entity) {
        return EntityTextures.of(entity);
    }
}
