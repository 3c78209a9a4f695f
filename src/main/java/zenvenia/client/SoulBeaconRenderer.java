/*
 * Draws a beam from the beacon block's centre up to the level's top, timed by the level's game
 * time and the partial tick.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import zenvenia.soul.SoulBeaconEntity;

/** A beam from the beacon up to the top of the world; it draws even when the block is off screen. */
public final class SoulBeaconRenderer implements BlockEntityRenderer<SoulBeaconEntity> {
    private static final ResourceLocation BEAM = ResourceLocation.parse("thaumcraft:textures/misc/beam1.png");

    public SoulBeaconRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(SoulBeaconEntity beacon, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // Without a level there is no height or time to use, so nothing is drawn.
        if (beacon.m_58904_() == null) return;
        // Measured from the block's centre: with a top of 320 and the beacon at y 64, the beam is
        // 320 - 64 - 0.5 = 255.5 blocks long.
        float length = beacon.m_58904_().m_151558_() - beacon.m_58899_().m_123342_() - 0.5F;
        pose.m_85836_();
        pose.m_85837_(0.5, 0.5, 0.5);
        LegacyBeam.render(pose, buffers, BEAM, beacon.m_58904_().m_46467_(), partial, length, 0.5F, 0xFFFFFF);
        pose.m_85849_();
    }

    @Override
    public boolean m_5932_(SoulBeaconEntity beacon) {
        return true;
    }
}
