/*
 * Keeps the slime model and animations; only the texture changes, looked up from the entity's
 * registered type, so every type drawn here needs its own sheet.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SlimeRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Slime;

/** The vanilla slime renderer with this type's own texture. */
public final class PlanarSlimeRenderer extends SlimeRenderer {
    public PlanarSlimeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Slime entity) {
        return EntityTextures.of(entity);
    }
}
