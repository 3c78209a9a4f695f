// Stand-in for Minecraft's LeapAtTargetGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class LeapAtTargetGoal extends Goal {
	final Mob mob;
	final float yd;

	public LeapAtTargetGoal(Mob mob, float yd) { this.mob = mob; this.yd = yd; flags(Flag.JUMP, Flag.MOVE); }

	public boolean m_8036_() {
		LivingEntity t = mob.m_5448_();
		double d = t == null ? 0 : mob.m_20280_(t);
		return t != null && !mob.m_20160_() && mob.m_20096_() && d >= 4 && d <= 16 && mob.m_217043_().m_188503_(5) == 0;
	}
	public boolean m_8045_() { return !mob.m_20096_(); }
	public void m_8056_() {
		Vec3 m = mob.m_20184_(), d = mob.m_5448_().m_20182_().m_82546_(mob.m_20182_());
		// The game skips the scaling and the 0.2 momentum term when the flat offset is near zero.
		double l = Math.max(1.0E-4, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_));
		mob.m_20334_(d.f_82479_ / l * 0.4 + m.f_82479_ * 0.2, yd, d.f_82481_ / l * 0.4 + m.f_82481_ * 0.2);
	}
}
