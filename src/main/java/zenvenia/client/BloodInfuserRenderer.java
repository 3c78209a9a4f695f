/*
 * Draws the blood infuser's block entity as its plain block model, with nothing added on top.
 */
package zenvenia.client;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import zenvenia.vat.BloodInfuserEntity;

public final class BloodInfuserRenderer extends BlockModelRenderer<BloodInfuserEntity> {
    public BloodInfuserRenderer(BlockEntityRendererProvider.Context context) {
    }
}
