/*
 * Keeps the pig model and animations; only the texture changes, looked up from the entity's
 * registered type, so every type drawn here needs its own sheet.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PigRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Pig;

/** The vanilla pig renderer with this type's own texture. */
public final class OrePigRenderer extends PigRenderer {
    public OrePigRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Pig entity) {
        return EntityTextures.of(entity);
    }
}
