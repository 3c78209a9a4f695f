/*
 * Draws a beam from the amplifier's block centre toward its target while the amplifier is active
 * and in a level. The length scales with extension() over 50, and the pose is turned so the beam's
 * upward axis points at the target before LegacyBeam draws it.
 */
package zenvenia.client;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import zenvenia.node.TransductionAmplifierEntity;

/** While the amplifier is active, a beam reaches from it toward its node, growing with the extension. */
public final class AmplifierRenderer implements BlockEntityRenderer<TransductionAmplifierEntity> {
    private static final ResourceLocation BEAM = ResourceLocation.parse("thaumcraft:textures/misc/beam.png");

    public AmplifierRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(TransductionAmplifierEntity amplifier, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        if (!amplifier.active() || amplifier.m_58904_() == null) return;
        Vec3 delta = amplifier.target().m_252807_().m_82546_(amplifier.m_58899_().m_252807_());
        // The extension runs to 50, when the beam reaches the node's centre.
        float length = (float) delta.m_82553_() * amplifier.extension() / 50.0F;
        // A target 10 blocks away at extension 25 gives length 5; extension 0, or a target at the
        // block's own position, gives almost nothing, and no beam is drawn.
        if (length < 0.001F) return;
        Vec3 direction = delta.m_82541_();
        pose.m_85836_();
        // The push and pop keep this shift and turn from reaching other renderers; the shift moves
        // the origin to the block centre, matching the centre-to-centre delta.
        pose.m_85837_(0.5, 0.5, 0.5);
        pose.m_252781_(new Quaternionf().rotationTo(0.0F, 1.0F, 0.0F, (float) direction.f_82479_, (float) direction.f_82480_, (float) direction.f_82481_));
        // The level's game time and the partial tick go to LegacyBeam together with the scaled
        // length.
        LegacyBeam.render(pose, buffers, BEAM, amplifier.m_58904_().m_46467_(), partial, length, 0.25F, 0xFFFFFF);
        pose.m_85849_();
    }
}
