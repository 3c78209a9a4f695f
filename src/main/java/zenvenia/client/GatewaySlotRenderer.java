/*
 * Renders the item held in a keystone slot as a floating item, using the fixed display context and
 * the slot's level.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;

import zenvenia.plane.KeystoneSlotEntity;

/** Draws the keystone set in the slot, above the slot's centre. */
public final class GatewaySlotRenderer implements BlockEntityRenderer<KeystoneSlotEntity> {
    public GatewaySlotRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(KeystoneSlotEntity slot, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        if (slot.key().m_41619_()) return;
        pose.m_85836_();
        // Centres the item over the block and lifts it a quarter block above the top face, so it
        // clears the slot block.
        pose.m_85837_(0.5, 1.25, 0.5);
        Minecraft.m_91087_().m_91291_().m_269128_(slot.key(), ItemDisplayContext.FIXED, light, overlay, pose, buffers, slot.m_58904_(), 0);
        pose.m_85849_();
    }
}
