// Stand-in for Minecraft's NearestAttackableTargetGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.entity.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	final Class<T> type;
	final int interval;
	final boolean mustSee;
	final Predicate<LivingEntity> filter;

	/**
	 * mustReach is ignored; Minecraft's target goal checks that a path can reach the target.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> filter) { super(mob); this.type = type; this.interval = interval; this.mustSee = mustSee; this.filter = filter; }

	public boolean m_8036_() {
		Mob m = f_26135_;
		if (interval > 0 && m.m_217043_().m_188503_(interval) != 0) return false;
		target = m.m_9236_().m_45976_(type, m.m_20191_().m_82377_(range(), 4, range())).stream().filter(e -> e != m && e.m_6084_() && (filter == null || filter.test(e)) && (!mustSee || m.m_142582_(e))).min(Comparator.comparingDouble(m::m_20280_)).orElse(null);
		return target != null;
	}
}
