/*
 * Sky and colour settings for the pocket plane's dimension.
 */
package zenvenia.client;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

/** The pocket plane's sky: an overworld-like sky with clouds at 192. */
public final class PocketPlaneEffects extends DimensionSpecialEffects {
    public PocketPlaneEffects() {
        super(192.0F, true, DimensionSpecialEffects.SkyType.NORMAL, false, false);
    }

    @Override
    public Vec3 m_5927_(Vec3 color, float brightness) {
        // Scales the incoming colour per channel toward full as brightness rises: at 0 it keeps
        // 6%, 6% and 9%, at 1 all of it.
        return color.m_82542_(brightness * 0.94F + 0.06F, brightness * 0.94F + 0.06F, brightness * 0.91F + 0.09F);
    }

    @Override
    public boolean m_5781_(int x, int z) {
        return false;
    }
}
