// Stand-in for Minecraft's SitWhenOrderedToGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class SitWhenOrderedToGoal extends Goal {
	final TamableAnimal mob;

	public SitWhenOrderedToGoal(TamableAnimal mob) { this.mob = mob; flags(Flag.JUMP, Flag.MOVE); }

	public boolean m_8045_() { return mob.m_21827_(); }
	/**
	 * Sets no sitting pose, unlike Minecraft's start and stop.
	 */
	public void m_8037_() { mob.m_21573_().m_26573_(); }
	public boolean m_8036_() { return mob.m_21824_() && mob.m_21827_() && !mob.m_20069_() && mob.m_20096_(); }
}
