/*
 * Reuses the iron golem renderer unchanged; the constructor only passes the context through, so
 * model and texture come from the parent.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IronGolemRenderer;

/** Draws animated golems, which are iron golems. */
public final class BlockGolemRenderer extends IronGolemRenderer {
    public BlockGolemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
