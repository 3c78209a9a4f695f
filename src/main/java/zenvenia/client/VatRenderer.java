/*
 * Draws the vat's subject with the same helper as the creature jar, so it is centred, raised a
 * sixteenth of a block and shrunk to at most 0.6 blocks; a null subject draws nothing.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import zenvenia.vat.VatEntity;

/** Draws the vat's subject floating in it. */
public final class VatRenderer implements BlockEntityRenderer<VatEntity> {
    public VatRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(VatEntity vat, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        CreatureJarRenderer.creature(vat.subject(), pose, buffers, light);
    }
}
