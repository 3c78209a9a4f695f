/*
 * Keeps light orbs visible as particles. When a client chunk loads, a block entity is created at
 * once for every LightBlock in it, so this renderer gets called for them. The renderer draws no
 * geometry and only now and then emits one wisp particle coloured by the block's SHADE. Emission
 * is gated first by sampleLightTick and then by a random roll whose odds depend on the particle
 * setting.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import thaumcraft.api.fx.LegacyEffects;

import zenvenia.focus.IlluminationFocusItem;
import zenvenia.focus.LightBlock;

@Mod.EventBusSubscriber(
        modid = "thaumichorizons",
        value = {Dist.CLIENT}
)
public final class LightOrbRenderer implements BlockEntityRenderer<LightBlock.Orb> {
    public LightOrbRenderer(BlockEntityRendererProvider.Context context) {
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Only client levels and LevelChunk instances are scanned; other chunk types are ignored.
        if (event.getLevel().m_5776_() && event.getChunk() instanceof LevelChunk chunk) {
            chunk.m_284478_((state) -> {
                return state.m_60734_() instanceof LightBlock;
            }, (pos, state) -> {
                chunk.m_5685_(pos, LevelChunk.EntityCreationType.IMMEDIATE);
            });
        }

    }

    public void m_6922_(LightBlock.Orb orb, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        BlockState state = orb.m_58900_();
        Level level = orb.m_58904_();
        if (state.m_60734_() instanceof LightBlock && level != null) {
            if (!orb.sampleLightTick()) {
                return;
            }

            // Lower particle settings use a larger interval, so the check below passes less often.
            int interval = switch (Minecraft.m_91087_().f_91066_.m_231929_().m_231551_()) {
                case ALL -> 5;
                case DECREASED -> 7;
                case MINIMAL -> 9;
            };

            // Passes on one roll in interval, for example one frame in five at the ALL setting.
            if (level.f_46441_.m_188503_(interval) != 0) {
                return;
            }

            int shade = state.m_61143_(LightBlock.SHADE);
            int rgb = IlluminationFocusItem.rgb(shade);
            // The divisor lies between 0.7 and 1.0, so after truncation life ranges from 36 to 51.
            int life = (int)(36.0 / (0.7 + level.f_46441_.m_188500_() * 0.3));
            // Shade 0 picks the dark effect; the particle starts 0.05 off the block centre in x
            // and z with zero velocity.
            LegacyEffects.emit(level, shade == 0 ? "dark_wisp" : "wisp", Vec3.m_82512_(orb.m_58899_()).m_82520_(0.05, 0.0, 0.05), Vec3.f_82478_, rgb, 0.5F, life, 1, 0.0F, 0.0F);
        }

    }
}
