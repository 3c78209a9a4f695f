/*
 * Draws each cloud block entity as its plain block model, with nothing added.
 */
package zenvenia.client;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import zenvenia.plane.CloudBlocks;

public final class CloudRenderer extends BlockModelRenderer<CloudBlocks.CloudEntity> {
    public CloudRenderer(BlockEntityRendererProvider.Context context) {
    }
}
