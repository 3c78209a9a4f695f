/*
 * Adds nothing to the lightning bolt renderer; the context goes straight to the parent, which does
 * all the drawing.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LightningBoltRenderer;

/** Draws the clouds' lightning as vanilla lightning. */
public final class FiniteLightningRenderer extends LightningBoltRenderer {
    public FiniteLightningRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
