// Stand-in for Minecraft's RandomLookAroundGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class RandomLookAroundGoal extends Goal {
	final Mob mob;

	public RandomLookAroundGoal(Mob mob) { this.mob = mob; flags(Flag.MOVE, Flag.LOOK); }

	public boolean m_8036_() { return mob.m_217043_().m_188501_() < 0.02F; }
	/**
	 * Looks once and stops; Minecraft holds the gaze 20 to 39 ticks.
	 */
	public boolean m_8045_() { return false; }
	public void m_8056_() { double a = Math.PI * 2 * mob.m_217043_().m_188500_(); mob.m_21563_().m_24950_(mob.m_20185_() + Math.cos(a), mob.m_20188_(), mob.m_20189_() + Math.sin(a), 10, mob.m_8132_()); }
}
