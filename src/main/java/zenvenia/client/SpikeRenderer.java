/*
 * Draws each spike block entity as its plain block model, with nothing added.
 */
package zenvenia.client;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import zenvenia.plane.PlanarDecorations;

public final class SpikeRenderer extends BlockModelRenderer<PlanarDecorations.SpikeEntity> {
    public SpikeRenderer(BlockEntityRendererProvider.Context context) {
    }
}
