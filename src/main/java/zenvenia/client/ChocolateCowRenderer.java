/*
 * Keeps the cow model and behaviour and only swaps the texture.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.CowRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cow;

/** The vanilla cow renderer with this type's own texture. */
public final class ChocolateCowRenderer extends CowRenderer {
    public ChocolateCowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Cow entity) {
        // Each entity drawn here gets the sheet of its own registered type, not the vanilla cow
        // sheet.
        return EntityTextures.of(entity);
    }
}
