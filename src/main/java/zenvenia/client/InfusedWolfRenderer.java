/*
 * Keeps the wolf model and animations; only the texture changes, looked up from the entity's
 * registered type, so every type drawn here needs its own sheet.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;

/** The vanilla wolf renderer with this type's own texture. */
public final class InfusedWolfRenderer extends WolfRenderer {
    public InfusedWolfRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Wolf entity) {
        return EntityTextures.of(entity);
    }
}
