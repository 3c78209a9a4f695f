/*
 * Base for block entity renderers that add nothing beyond the block's own model; subclasses either
 * inherit this draw as is or wrap it in extra pose changes.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Draws the block entity's block model through the block renderer. */
class BlockModelRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    @Override
    public void m_6922_(T entity, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // The caller's pose, light and overlay are used unchanged, so the model sits exactly where
        // the block is.
        Minecraft.m_91087_().m_91289_().m_110912_(entity.m_58900_(), pose, buffers, light, overlay);
    }
}
