/*
 * Keeps the chicken model and animations and only replaces the texture, taken from the entity's
 * registered type, so each type using this renderer needs its own sheet.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;

/** The vanilla chicken renderer with this type's own texture. */
public final class InfusedChickenRenderer extends ChickenRenderer {
    public InfusedChickenRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Chicken entity) {
        return EntityTextures.of(entity);
    }
}
