/*
 * Draws a living creature inside a jar-sized space: the jar's draw hands its preview creature to a
 * shared static helper that the vat renderer also uses, and the helper offsets and scales the
 * pose, draws the entity, then restores the pose.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;

import zenvenia.containment.CreatureJarEntity;

/** Draws the jar's creature; the jar itself is the block's model. */
public final class CreatureJarRenderer implements BlockEntityRenderer<CreatureJarEntity> {
    /** The largest size, in blocks, a creature is drawn at inside the jar. */
    static final float INSIDE = 0.6F;

    public CreatureJarRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(CreatureJarEntity jar, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        creature(jar.preview(), pose, buffers, light);
    }

    /** Draws the creature at the centre of the jar's floor, scaled down so its larger side fits the jar. */
    public static void creature(LivingEntity creature, PoseStack pose, MultiBufferSource buffers, int light) {
        // A null creature draws nothing and leaves the pose untouched.
        if (creature == null) return;
        // Never enlarges: a side of 0.4 gives 0.6 / 0.6 = 1, while a side of 1.2 gives 0.6 / 1.2 =
        // 0.5, drawing it 0.6 across.
        float scale = INSIDE / Math.max(INSIDE, Math.max(creature.m_20205_(), creature.m_20206_()));
        pose.m_85836_();
        // Moves to the middle of the block and one sixteenth of a block up.
        pose.m_85837_(0.5, 0.0625, 0.5);
        pose.m_85841_(scale, scale, scale);
        Minecraft.m_91087_().m_91290_().m_114384_(creature, 0.0, 0.0, 0.0, 0.0F, 0.0F, pose, buffers, light);
        pose.m_85849_();
    }
}
