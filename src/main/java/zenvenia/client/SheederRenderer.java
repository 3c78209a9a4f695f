/*
 * Keeps the sheep model and animations; only the texture changes, looked up from the entity's
 * registered type, so every type drawn here needs its own sheet.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Sheep;

/** The vanilla sheep renderer with this type's own texture. */
public final class SheederRenderer extends SheepRenderer {
    public SheederRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Sheep entity) {
        return EntityTextures.of(entity);
    }
}
