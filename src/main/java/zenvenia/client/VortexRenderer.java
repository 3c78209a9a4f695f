/*
 * Renders a vortex block as camera-facing textured quads: one spinning layer per aspect, then a
 * swirl or a core frame, and for a vortex with a plane id and no escrow a smaller ring of aspect
 * layers. Every layer goes through layer, which picks a cell of the 32-column node sheet, and
 * quad, which writes the four vertices. Opacity fades with camera distance and rotation follows
 * system time, not ticks.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

import tc4revival.aspect.Aspect;
import tc4revival.client.TCRenderTypes;

import zenvenia.plane.VortexEntity;

public class VortexRenderer implements BlockEntityRenderer<VortexEntity> {
    private static final ResourceLocation NODES = ResourceLocation.parse("thaumcraft:textures/misc/nodes.png");
    private static final ResourceLocation VORTEX = ResourceLocation.parse("thaumcraft:textures/misc/vortex.png");

    public VortexRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(VortexEntity vortex, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        if (vortex.m_58904_() == null) return;
        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        // Fades linearly to zero at 64 blocks from the block centre; at 32 blocks alpha is 0.5.
        float alpha = (float) Math.max(0, 1 - camera.m_90583_().m_82554_(vortex.m_58899_().m_252807_()) / 64);
        List<Aspect> aspects = vortex.aspects().aspects();
        if (alpha <= 0 || aspects.isEmpty()) return;
        VortexAudio.ensure(vortex);

        long nanos = System.nanoTime();
        // A new frame every 40 ms, cycling through 32; adding the x coordinate puts neighbouring
        // vortices out of step.
        int frame = Math.floorMod(nanos / 40_000_000 + vortex.m_58899_().m_123341_(), 32);
        boolean contracted = vortex.beams() >= 6 && vortex.age() >= 50;
        // Grows to full over 50 ticks, or shrinks to nothing over 25 while collapsing.
        float growth = vortex.collapsing() ? Math.max(0, 1 - vortex.age() / 25F) : Math.min(1, vortex.age() / 50F);
        // Shares opacity among aspects: with 6 aspects each layer gets a third of alpha, while one
        // or two keep it whole.
        float divisor = Math.max(1F, aspects.size() / 2F);
        pose.m_85836_();
        pose.m_85837_(.5D, .5D, .5D);
        pose.m_252781_(camera.m_253121_());
        int index = 0;
        float angle = 0F;
        for (Aspect aspect : aspects) {
            angle = angle(nanos, index++);
            // Aspects with blend factor 771 use the alternate render type and 1.5 times the alpha;
            // a contracted vortex draws them at a third of the radius.
            layer(buffers, pose, NODES, aspect.blendFactor() == 771, angle, contracted ? 4F / 3F : 4F, frame, 0,
                    aspect.color(), alpha * (aspect.blendFactor() == 771 ? 1.5F : 1F) / divisor);
        }
        if (!vortex.cheat() && !contracted) {
            // The swirl reuses the last aspect's angle, 20 times faster but slowed by each beam;
            // frame -1 maps the whole texture.
            layer(buffers, pose, VORTEX, true, angle * 20F * growth / (1 + 2 * vortex.beams()), .8F * growth, -1, 0, 0xFFFFFF, .8F);
        } else {
            layer(buffers, pose, NODES, true, angle, 3, frame, 2, 0xFFFFFF, alpha);
        }
        // index keeps counting from the first loop, so these layers turn at their own speeds.
        if (vortex.planeId() >= 0 && !vortex.hasEscrow()) {
            for (Aspect aspect : aspects) {
                layer(buffers, pose, NODES, true, angle(nanos, index++), .5F, frame, 0, aspect.color(),
                        alpha * (aspect.blendFactor() == 771 ? 1.5F : 1F) / divisor);
            }
        }
        pose.m_85849_();
    }

    private static float angle(long nanos, int index) {
        // The period is 25 s plus 2.5 s per index, so layer 0 turns once every 25 s and layer 2
        // every 30 s.
        long period = (5_000 + 500 * (long) index) * 5_000_000L;
        return (float) ((double) Math.floorMod(nanos, period) / period * 360D);
    }

    private static void layer(MultiBufferSource buffers, PoseStack pose, ResourceLocation texture, boolean alternate, float angle,
                              float radius, int frame, int strip, int rgb, float alpha) {
        pose.m_85836_();
        pose.m_252781_(Axis.f_252403_.m_252977_(angle));
        VertexConsumer out = buffers.m_6299_(TCRenderTypes.node(texture, alternate));
        // The node sheet is a 32 by 32 grid: frame picks the column and strip the row.
        quad(out, pose.m_85850_().m_252922_(), radius, frame < 0 ? 0 : frame / 32F, frame < 0 ? 0 : strip / 32F,
                frame < 0 ? 1 : (frame + 1) / 32F, frame < 0 ? 1 : (strip + 1) / 32F,
                (rgb >> 16 & 0xFF) / 255F, (rgb >> 8 & 0xFF) / 255F, (rgb & 0xFF) / 255F, alpha);
        pose.m_85849_();
    }

    private static void quad(VertexConsumer out, Matrix4f matrix, float radius, float u0, float v0, float u1, float v1,
                             float r, float g, float b, float a) {
        // Corners run (-r,-r), (r,-r), (r,r), (-r,r), with the lower edge taking v1. Alpha is
        // capped at 1 because the 1.5 boost can exceed it, and light is a fixed value rather than
        // the light argument.
        for (int i = 0; i < 4; i++)
            out.m_252986_(matrix, i == 0 || i == 3 ? -radius : radius, i < 2 ? -radius : radius, 0)
                    .m_85950_(r, g, b, Math.min(1, a))
                    .m_7421_(i == 0 || i == 3 ? u0 : u1, i < 2 ? v1 : v0)
                    .m_85969_(0xDC)
                    .m_5752_();
    }

    @Override
    public boolean m_5932_(VortexEntity vortex) {
        return true;
    }
}
