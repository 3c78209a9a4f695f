/*
 * Draws a scrolling, spinning beam along +Y of the current pose as three crossed textured quads,
 * 0.3 wide at the origin and widening to endWidth either side at length.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import tc4revival.client.TCRenderTypes;

final class LegacyBeam {
    private LegacyBeam() {
    }

    static void render(PoseStack pose, MultiBufferSource buffers, ResourceLocation texture, long tick, float partial, float length, float endWidth, int color) {
        pose.m_85836_();
        // Spins 5 degrees per tick, a full turn every 72 ticks; tick 36 with partial 0 gives 180
        // degrees.
        pose.m_252781_(Axis.f_252436_.m_252977_((tick % 72L + partial) * 5.0F));
        float time = tick % 10L + partial;
        // For time 2.5 the scroll is -0.5 minus floor(-0.25), which is 0.5.
        float scroll = -time * 0.2F - Mth.m_14143_(-time * 0.1F);
        VertexConsumer out = TCRenderTypes.buffer(buffers, TCRenderTypes.runes(texture));

        for(int plane = 0; plane < 3; ++plane) {
            // Rotations accumulate, so the three planes sit 60 degrees apart, and the extra third
            // of v per plane staggers their textures.
            pose.m_252781_(Axis.f_252436_.m_252977_(60.0F));
            float v = scroll - 1.0F + plane / 3.0F;
            vertex(out, pose, -endWidth, length, 1.0F, v + length, color);
            vertex(out, pose, -0.15F, 0.0F, 1.0F, v, color);
            vertex(out, pose, 0.15F, 0.0F, 0.0F, v, color);
            vertex(out, pose, endWidth, length, 0.0F, v + length, color);
        }

        pose.m_85849_();
    }

    private static void vertex(VertexConsumer out, PoseStack pose, float x, float y, float u, float v, int color) {
        // Alpha is fixed at 102 and packed light at 200; the colour channels are taken from bits
        // 16-23, 8-15 and 0-7.
        out.m_252986_(pose.m_85850_().m_252922_(), x, y, 0.0F).m_6122_(color >> 16 & 255, color >> 8 & 255, color & 255, 102).m_7421_(u, v).m_85969_(200).m_5752_();
    }
}
