/*
 * Draws the recombinator's block entity as its plain block model, with nothing added on top.
 */
package zenvenia.client;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import zenvenia.vat.RecombinatorEntity;

public final class RecombinatorRenderer extends BlockModelRenderer<RecombinatorEntity> {
    public RecombinatorRenderer(BlockEntityRendererProvider.Context context) {
    }
}
