/*
 * Draws each vat matrix block entity as its plain block model, nothing added.
 */
package zenvenia.client;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import zenvenia.vat.VatMatrixEntity;

public final class VatMatrixRenderer extends BlockModelRenderer<VatMatrixEntity> {
    public VatMatrixRenderer(BlockEntityRendererProvider.Context context) {
    }
}
