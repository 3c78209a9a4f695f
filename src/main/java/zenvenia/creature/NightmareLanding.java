/*
 * Searches a single block column for a landing spot, meaning a floor with a collision shape under
 * ROOM free, fluid-free blocks. find clamps the start height into the build range, then tries
 * heights alternately below and above it, so the nearest standable height wins and, at equal
 * distance, the lower one. standable does the floor and headroom check for each height.
 */
package zenvenia.creature;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/** Finds where a nightmare and its rider can stand after crossing between dimensions. */
public final class NightmareLanding {
    /** Blocks searched above and below the wanted height. */
    static final int REACH = 16;
    /** Free blocks needed above the floor for the horse and its rider. */
    static final int ROOM = 3;

    private NightmareLanding() {
    }

    /**
     * The nearest height to y, inside the world border and build height, whose block below is
     * solid and whose ROOM blocks from the feet up are free; null when the column has none.
     */
    public static Vec3 find(ServerLevel level, double x, double y, double z) {
        BlockPos column = BlockPos.m_274561_(x, y, z);
        if (!level.m_6857_().m_61937_(column)) return null;
        // Clamped so the floor sits above the minimum build height and the headroom fits under the
        // maximum; with a maximum of 320 and y of 400, start becomes 317.
        int start = Math.max(level.m_141937_() + 1, Math.min(level.m_151558_() - ROOM, column.m_123342_()));
        for (int step = 0; step <= 2 * REACH; step++) {
            // Step 0 is start, step 1 is one below, step 2 is one above, step 3 is two below, and
            // so on, so 2*REACH+1 heights are tried, REACH on each side.
            int feet = start + (step % 2 == 0 ? step / 2 : -(step + 1) / 2);
            // Heights with no floor above the bottom or no headroom under the top are skipped
            // rather than ending the loop, so the other direction is still searched.
            if (feet <= level.m_141937_() || feet + ROOM > level.m_151558_()) continue;
            BlockPos pos = new BlockPos(column.m_123341_(), feet, column.m_123343_());
            // x and z are centred on the block, and y is the feet level itself.
            if (standable(level, pos)) return new Vec3(pos.m_123341_() + 0.5, feet, pos.m_123343_() + 0.5);
        }
        return null;
    }

    private static boolean standable(ServerLevel level, BlockPos feet) {
        BlockPos floor = feet.m_7495_();
        // A floor with an empty collision shape cannot be stood on.
        if (level.m_8055_(floor).m_60812_(level, floor).m_83281_()) return false;
        for (int i = 0; i < ROOM; i++) {
            BlockPos above = feet.m_6630_(i);
            // Each of the ROOM blocks from the feet up must have no collision shape and no fluid.
            if (!level.m_8055_(above).m_60812_(level, above).m_83281_() || !level.m_6425_(above).m_76178_()) return false;
        }
        return true;
    }
}
