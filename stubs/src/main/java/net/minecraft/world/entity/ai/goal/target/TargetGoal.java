// Stand-in for Minecraft's TargetGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;

public abstract class TargetGoal extends Goal {
	protected final Mob f_26135_;
	LivingEntity target;
	int at, when;

	protected TargetGoal(Mob mob) { f_26135_ = mob; flags(Flag.TARGET); }

	double range() { return f_26135_.m_21133_(Attributes.f_22277_); }
	boolean owner(boolean by) {
		LivingEntity o = f_26135_ instanceof TamableAnimal t && t.m_21824_() && !t.m_21827_() ? t.m_269323_() : null;
		if (o == null) return false;
		target = by ? o.m_21188_() : o.m_21214_();
		when = by ? o.m_21213_() : o.m_21215_();
		return target != null && target != f_26135_ && when != at;
	}
	/**
	 * No team, visibility or invulnerability checks; Minecraft's TargetGoal drops targets failing
	 * those.
	 */
	public boolean m_8045_() { LivingEntity t = f_26135_.m_5448_(); return t != null && t.m_6084_() && f_26135_.m_20280_(t) <= range() * range(); }
	public void m_8056_() { at = when; f_26135_.m_6710_(target); }
	public void m_8041_() { f_26135_.m_6710_(null); }
}
