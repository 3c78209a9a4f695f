/*
 * Extends the base entity renderer for the syringe projectile, adding only a texture looked up
 * from the entity's registered type; no model is drawn in this class.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import zenvenia.vat.SyringeProjectile;

/** A plain entity renderer with this type's own texture. */
public final class SyringeRenderer extends EntityRenderer<SyringeProjectile> {
    public SyringeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(SyringeProjectile entity) {
        return EntityTextures.of(entity);
    }
}
