/*
 * Keeps at most one looping sound per block position for drawn vortices. ensure starts a Hum when
 * none exists, or replaces one that has stopped or belongs to a different VortexEntity at the same
 * position; the Hum stops itself when its vortex is removed, and clear stops and forgets all of
 * them.
 */
package zenvenia.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

import zenvenia.plane.VortexEntity;

/** One looping hum per drawn rift (the portal's ambient sound), stopped when its rift is removed. */
public final class VortexAudio {
    private static final Map<BlockPos, Hum> PLAYING = new HashMap<>();

    private VortexAudio() {
    }

    public static void ensure(VortexEntity vortex) {
        Hum hum = PLAYING.get(vortex.m_58899_());
        if (hum != null && hum.vortex == vortex && !hum.m_7801_()) return;
        // The old sound is stopped before the new one starts, so one position never plays two at
        // once.
        if (hum != null) Minecraft.m_91087_().m_91106_().m_120399_(hum);
        hum = new Hum(vortex);
        PLAYING.put(vortex.m_58899_(), hum);
        Minecraft.m_91087_().m_91106_().m_120367_(hum);
    }

    public static void clear() {
        PLAYING.values().forEach(Minecraft.m_91087_().m_91106_()::m_120399_);
        PLAYING.clear();
    }

    private static final class Hum extends AbstractTickableSoundInstance {
        private final VortexEntity vortex;

        Hum(VortexEntity vortex) {
            super(SoundEvents.f_12286_, SoundSource.BLOCKS, SoundInstance.m_235150_());
            this.vortex = vortex;
            this.f_119578_ = true;
            // The sound sits at the block's centre, so block (10, 64, -3) plays from (10.5, 64.5,
            // -2.5).
            this.f_119575_ = vortex.m_58899_().m_123341_() + 0.5;
            this.f_119576_ = vortex.m_58899_().m_123342_() + 0.5;
            this.f_119577_ = vortex.m_58899_().m_123343_() + 0.5;
        }

        @Override
        public void m_7788_() {
            if (vortex.m_58901_()) m_119609_();
        }
    }
}
