/*
 * Keeps the horse model and animations; only the texture changes, looked up from the entity's
 * registered type, so every type drawn here needs its own sheet.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Horse;

/** The vanilla horse renderer with this type's own texture. */
public final class LegacySteedRenderer extends HorseRenderer {
    public LegacySteedRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Horse entity) {
        return EntityTextures.of(entity);
    }
}
