// Stand-in for Minecraft's VoxelShape (boxes in block-local coordinates), written from this project's callers.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;

/**
 * A zero-length segment inside a box counts as a hit here; Minecraft's clip returns null for it.
 */
public record VoxelShape(List<AABB> m_83299_) {
	public boolean m_83281_() { return m_83299_.isEmpty(); }

	public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) { // clip: the nearest hit of this shape placed at pos, or null
		BlockHitResult best = null;
		for (AABB box : m_83299_) {
			AABB b = box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			Vec3 p = b.m_82371_(from, to).orElse(null);
			if (p == null || best != null && from.m_82557_(p) >= from.m_82557_(best.m_82450_())) continue;
			double e = 1.0E-7; // the face the point lies on
			Direction face = Math.abs(p.f_82479_ - b.f_82288_) < e ? Direction.WEST : Math.abs(p.f_82479_ - b.f_82291_) < e ? Direction.EAST
				: Math.abs(p.f_82480_ - b.f_82289_) < e ? Direction.DOWN : Math.abs(p.f_82480_ - b.f_82292_) < e ? Direction.UP
				: Math.abs(p.f_82481_ - b.f_82290_) < e ? Direction.NORTH : Direction.SOUTH;
			best = new BlockHitResult(p, face, pos, false);
		}
		return best;
	}
}
