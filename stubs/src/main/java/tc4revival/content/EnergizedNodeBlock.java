// Stand-in for the parent mod's energized node block, written from this project's callers.
package tc4revival.content;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class EnergizedNodeBlock {
	public static void collapse(ServerLevel l, BlockPos p) {
		l.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
		l.m_254849_(null, p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5, 2, Level.ExplosionInteraction.NONE);
	}
}
