/*
 * Renders a stabilizer's beam: a beam along the block's facing, a camera-facing rune quad at its
 * end, and three animated ripple hemispheres one block further on. The steps share one outer pose
 * push, so each translation builds on the one before; the ripples are skipped when the hemisphere
 * model is not found.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import org.joml.Quaternionf;

import tc4revival.client.ClientFocusEffects;
import tc4revival.client.EldritchMeshes;
import tc4revival.client.TCRenderTypes;

import zenvenia.plane.VortexStabilizerBlock;
import zenvenia.plane.VortexStabilizerEntity;

public final class VortexStabilizerRenderer implements BlockEntityRenderer<VortexStabilizerEntity> {
    private static final ResourceLocation BEAM = ResourceLocation.parse("thaumcraft:textures/misc/beam1.png");
    private static final ResourceLocation ATLAS = ResourceLocation.parse("thaumcraft:textures/misc/particles.png");
    /**
     * Checked once when the renderer is built; a missing model turns the ripples off for its
     * lifetime.
     */
    private final boolean hasHemisphere = Minecraft.m_91087_().m_91098_()
            .m_213713_(ResourceLocation.parse("thaumcraft:models/hemis.obj")).isPresent();

    public VortexStabilizerRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(VortexStabilizerEntity device, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        int distance = device.beamDistance();
        // Distance 0 means no beam; the drawn beam is one block shorter than the distance.
        if (distance == 0 || device.m_58904_() == null) return;
        Direction direction = device.m_58900_().m_61143_(VortexStabilizerBlock.FACING);
        long tick = device.m_58904_().m_46467_();
        float length = distance - 1;

        pose.m_85836_();
        pose.m_85837_(.5D, .5D, .5D);
        pose.m_85836_();
        pose.m_252781_(direction.m_253075_());
        LegacyBeam.render(pose, buffers, BEAM, tick, partial, length, .3F, 0x0080FF);
        pose.m_85849_();

        pose.m_252880_(length * direction.m_122429_(), length * direction.m_122430_(), length * direction.m_122431_());
        VertexConsumer runes = TCRenderTypes.buffer(buffers, TCRenderTypes.runes(ATLAS));
        pose.m_85836_();
        pose.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());
        // Steps through 16 atlas columns, one per tick.
        float u = tick % 16 / 16F;
        ClientFocusEffects.quad(runes, pose.m_85850_().m_252922_(), .2F, u, 0.3125F, u + 0.0624375F,
                0.3749375F, 0, 0.5019608F, 1, .66F, 0xF000F0);
        pose.m_85849_();

        pose.m_252880_(direction.m_122429_(), direction.m_122430_(), direction.m_122431_());
        pose.m_252781_(new Quaternionf().rotationTo(0, 0, 1, direction.m_122429_(), direction.m_122430_(), direction.m_122431_()));
        // Half size, with the z scale negative so the mesh is mirrored along the facing axis.
        pose.m_85841_(.5F, .5F, -.5F);
        for (int wave = 0; hasHemisphere && wave < 3; wave++) {
            // Each wave runs a 12-tick cycle, offset by 4 ticks, mapped to ripple frames 1 to 14;
            // at tick 0 wave 0 shows frame 1 and wave 1 frame 5.
            int frame = 1 + (int) (14 * (((tick + 4 * wave) % 12 + partial) / 12F));
            ResourceLocation texture = ResourceLocation.parse("thaumcraft:textures/models/ripple" + frame + ".png");
            EldritchMeshes.drawTint("hemis", "GeoSphere001", pose, buffers, TCRenderTypes.infusionRunes(texture),
                    0xF000F0, overlay, 0, .5F, .5F, 1);
        }
        // Matches the first push, undoing the translations and rotations above.
        pose.m_85849_();
    }
}
