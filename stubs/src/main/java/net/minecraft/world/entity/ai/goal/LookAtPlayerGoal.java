// Stand-in for Minecraft's LookAtPlayerGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
	final Mob mob;
	final Class<? extends LivingEntity> type;
	final float range;
	Entity target;
	int time;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float range) { this.mob = mob; this.type = type; this.range = range; flags(Flag.LOOK); }

	public boolean m_8036_() {
		target = mob.m_217043_().m_188501_() >= 0.02F ? null : mob.m_9236_().m_45976_(type, mob.m_20191_().m_82377_(range, 3, range)).stream().filter(e -> e != mob).min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
		return target != null;
	}
	/**
	 * No range check and a fixed 40 ticks; Minecraft stops out of range and adds random ticks.
	 */
	public boolean m_8045_() { return target.m_6084_() && time-- > 0; }
	public void m_8056_() { time = 40; }
	public void m_8037_() { mob.m_21563_().m_24960_(target, 10, mob.m_8132_()); }
}
