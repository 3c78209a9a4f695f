// Stand-in for Minecraft 1.20.1 BlockGetter, written from this project's callers.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public interface BlockGetter {
	BlockEntity m_7702_(BlockPos pos);
	BlockState m_8055_(BlockPos pos);
	default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
	default BlockHitResult m_45547_(ClipContext ctx) {
		Vec3 a = ctx.m_45702_(), b = ctx.m_45693_(), d = b.m_82546_(a);
		// Samples the ray about 32 times per block rather than visiting every cell as Minecraft
		// does, so corner-grazing hits can be missed.
		int steps = (int) Math.ceil(d.m_82553_() * 32) + 1;
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			Vec3 v = a.m_82549_(d.m_82490_((double) i / steps));
			BlockPos p = BlockPos.m_274561_(v.f_82479_, v.f_82480_, v.f_82481_);
			if (p.equals(last)) continue;
			last = p;
			BlockState s = m_8055_(p);
			BlockHitResult hit = ctx.m_45694_(s, this, p).m_83220_(a, b, p);
			if ((hit = hit != null ? hit : ctx.m_45698_(s.m_60819_(), this, p).m_83220_(a, b, p)) != null) return hit;
		}
		return BlockHitResult.m_82426_(b, Direction.m_122372_(-d.f_82479_, -d.f_82480_, -d.f_82481_), BlockPos.m_274561_(b.f_82479_, b.f_82480_, b.f_82481_));
	}
}
