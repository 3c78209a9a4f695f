/*
 * On every frame, draws colored squares on the block faces recorded by the animated golem placer
 * the player holds. render runs once per frame at the after-particles stage, reads the stack's
 * "markers" list, loads each entry as a GolemMarker, skips markers from other dimensions or too
 * far away, and passes the rest to decal. The pose stack is shifted by the negative camera
 * position so world coordinates render relative to the camera. Every push is matched by a pop
 * before returning, and the runes batch is flushed at the end so the squares draw this frame.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import tc4revival.client.TCRenderTypes;
import tc4revival.content.GolemMarker;
import tc4revival.content.TallowCandleBlock;

import zenvenia.golem.AnimatedGolemPlacerItem;

/** Draws the markers recorded on a held animated golem placer. */
@Mod.EventBusSubscriber(modid = "thaumichorizons", value = Dist.CLIENT)
public final class HorizonsMarkers {

    /**
     * This texture is used for every decal and also keys the render type, so the batch ended after
     * the loop is the same one filled inside it.
     */
    private static final ResourceLocation MARK =
            ResourceLocation.parse("thaumcraft:textures/misc/mark.png");

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        // The event fires once per stage each frame; filtering on one stage keeps the squares from
        // being drawn several times.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
        Minecraft mc = Minecraft.m_91087_();
        // Both are null outside a world, for example on the title screen.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        ItemStack stack = mc.f_91074_.m_21205_();
        // Only a golem placer whose stack passes the second check gets past here, so the tag read
        // below has data.
        if (!(stack.m_41720_() instanceof AnimatedGolemPlacerItem) || !stack.m_41782_()) return;
        CompoundTag tag = stack.m_41783_();

        PoseStack poseStack = event.getPoseStack();
        Vec3 view = event.getCamera().m_90583_();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        poseStack.m_85836_();
        // Undone by the pop after the loop; every decal transform nests inside this
        // camera-relative frame.
        poseStack.m_85837_(-view.f_82479_, -view.f_82480_, -view.f_82481_);
        // Type id 10 is NBT's compound tag, so only compound entries are returned and the cast on
        // the next line holds.
        for (Tag saved : tag.m_128437_("markers", 10)) {
            // An entry that fails to load becomes null and is skipped below instead of throwing.
            GolemMarker marker = GolemMarker.load((CompoundTag) saved).orElse(null);
            if (marker == null || !marker.dimension().equals(mc.f_91073_.m_46472_().m_135782_())) {
                continue;
            }
            // The threshold is 64 * 64 = 4096, a squared distance, so markers 64 blocks or more
            // from the player are not drawn.
            if (mc.f_91074_.m_20238_(marker.pos().m_252807_()) >= 64 * 64) continue;
            decal(poseStack, buffers.m_6299_(TCRenderTypes.runes(MARK)),
                    marker.pos(), marker.face(), marker.color(), 0.4F);
        }
        poseStack.m_85849_();
        // Vertices were already transformed when emitted, so flushing after the pop still places
        // them correctly.
        buffers.m_109912_(TCRenderTypes.runes(MARK));
    }

    /** Draws a colored square just off the given face of the block. */
    private static void decal(PoseStack poseStack, VertexConsumer vertex, BlockPos pos,
                              Direction face, int color, float size) {
        // Colors 0 to 15 index TallowCandleBlock.COLORS; any other value, such as -1 or 16, draws
        // white.
        int rgb = color >= 0 && color < 16
                ? TallowCandleBlock.COLORS[color] : 0xFFFFFF;
        poseStack.m_85836_();
        // The square sits at the block center pushed 0.51 along the face normal, which is 0.01
        // beyond the face, so it is not hidden by the block surface: the up face of a block at y =
        // 64 gives y = 65.01.
        poseStack.m_85837_(pos.m_123341_() + 0.5 + face.m_122429_() * 0.51,
                pos.m_123342_() + 0.5 + face.m_122430_() * 0.51,
                pos.m_123343_() + 0.5 + face.m_122431_() * 0.51);
        // Turns local +Z onto the face normal, so the quad built in the local XY plane faces
        // outward from that face.
        poseStack.m_252781_(new Quaternionf().rotationTo(
                new Vector3f(0, 0, 1),
                new Vector3f(face.m_122429_(), face.m_122430_(), face.m_122431_())));
        // Corners span -0.5 to 0.5, so a size of 0.4 gives a square 0.4 blocks across.
        poseStack.m_85841_(size, size, size);

        // Each row is x, y, u, v; v is flipped against y so the texture stands upright.
        float[][] corners = {
                {-0.5F, -0.5F, 0, 1}, {0.5F, -0.5F, 1, 1},
                {0.5F, 0.5F, 1, 0}, {-0.5F, 0.5F, 0, 0}
        };
        for (float[] corner : corners) {
            // The color channels are unpacked from rgb with alpha fixed at 0.9: 0xFF8000 gives
            // 1.0, about 0.502 and 0.0.
            vertex.m_252986_(poseStack.m_85850_().m_252922_(),
                            corner[0], corner[1], 0)
                    .m_85950_((rgb >> 16 & 255) / 255F, (rgb >> 8 & 255) / 255F,
                            (rgb & 255) / 255F, 0.9F)
                    .m_7421_(corner[2], corner[3])
                    .m_85969_(240)
                    .m_5752_();
        }
        poseStack.m_85849_();
    }
}
