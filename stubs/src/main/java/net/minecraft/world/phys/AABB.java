// Stand-in for Minecraft's AABB, written from this project's callers.
package net.minecraft.world.phys;

import java.util.*;
import net.minecraft.core.*;

/**
 * A segment that starts inside or on the box gives the start point from m_82371_ here, because t0
 * stays 0. Minecraft's clip counts only faces entered from outside after the start, so it gives
 * empty there.
 */
public class AABB {
	public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_; // min x y z, max x y z

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
		f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
	}
	public AABB(BlockPos p) { this(Vec3.m_82528_(p), Vec3.m_82528_(p).m_82520_(1, 1, 1)); }
	public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }

	public AABB m_82369_(Vec3 v) {
		return new AABB(f_82288_ + Math.min(v.f_82479_, 0), f_82289_ + Math.min(v.f_82480_, 0), f_82290_ + Math.min(v.f_82481_, 0),
			f_82291_ + Math.max(v.f_82479_, 0), f_82292_ + Math.max(v.f_82480_, 0), f_82293_ + Math.max(v.f_82481_, 0));
	}
	public AABB m_82377_(double x, double y, double z) { return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
	public AABB m_82400_(double d) { return m_82377_(d, d, d); }
	public AABB m_82386_(double x, double y, double z) { return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
	public AABB m_82383_(Vec3 v) { return m_82386_(v.f_82479_, v.f_82480_, v.f_82481_); }
	public Vec3 m_82399_() { return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2); }
	public boolean m_82381_(AABB o) { return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_; }

	public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) { // clip: where the segment first enters the box (slab method)
		double[] lo = {f_82288_, f_82289_, f_82290_}, hi = {f_82291_, f_82292_, f_82293_}, a = {from.f_82479_, from.f_82480_, from.f_82481_}, b = {to.f_82479_, to.f_82480_, to.f_82481_};
		double t0 = 0, t1 = 1;
		for (int i = 0; i < 3; i++) {
			double d = b[i] - a[i], u = (lo[i] - a[i]) / d, v = (hi[i] - a[i]) / d;
			if (d == 0) { if (a[i] < lo[i] || a[i] > hi[i]) return Optional.empty(); continue; }
			t0 = Math.max(t0, Math.min(u, v));
			t1 = Math.min(t1, Math.max(u, v));
		}
		return t0 > t1 ? Optional.empty() : Optional.of(from.m_165921_(to, t0));
	}
}
