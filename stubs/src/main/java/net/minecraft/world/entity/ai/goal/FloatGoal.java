// Stand-in for Minecraft's FloatGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class FloatGoal extends Goal {
	final Mob mob;

	public FloatGoal(Mob mob) { this.mob = mob; flags(Flag.JUMP); }

	public boolean m_8036_() { return mob.m_20069_() || mob.m_20077_(); }
	/**
	 * Adds upward velocity directly; Minecraft triggers the jump control.
	 */
	public void m_8037_() { if (mob.m_217043_().m_188501_() < 0.8F) mob.m_20256_(mob.m_20184_().m_82520_(0, 0.04, 0)); }
}
