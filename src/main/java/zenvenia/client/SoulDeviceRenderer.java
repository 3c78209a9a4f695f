/*
 * Draws the shared block model for the inspiratron and soul extractor, turned about the block's
 * vertical centre line by an angle each entity computes for the partial tick; any other block
 * entity gets no turn.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;

import zenvenia.soul.InspiratronEntity;
import zenvenia.soul.SoulExtractorEntity;

/** The soul devices' model, turned by the inspiratron's brain or the extractor's sieve. */
public final class SoulDeviceRenderer<T extends BlockEntity> extends BlockModelRenderer<T> {
    public SoulDeviceRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(T device, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        float turn = device instanceof InspiratronEntity inspiratron ? inspiratron.brainRotation(partial)
                : device instanceof SoulExtractorEntity extractor ? extractor.sieveRotation(partial) : 0.0F;
        pose.m_85836_();
        // Moving to the centre, rotating and moving back spins the model in place rather than
        // about the block's corner.
        pose.m_85837_(0.5, 0.0, 0.5);
        pose.m_252781_(Axis.f_252436_.m_252977_(turn));
        pose.m_85837_(-0.5, 0.0, -0.5);
        super.m_6922_(device, partial, pose, buffers, light, overlay);
        pose.m_85849_();
    }
}
