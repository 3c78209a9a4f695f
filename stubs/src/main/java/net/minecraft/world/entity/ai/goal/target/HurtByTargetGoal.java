// Stand-in for Minecraft's HurtByTargetGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class HurtByTargetGoal extends TargetGoal {
	public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) { super(mob); }

	/**
	 * Alerts nobody; Minecraft rouses nearby mobs of the same type.
	 */
	public HurtByTargetGoal m_26044_(Class<?>... ignored) { return this; }
	public boolean m_8036_() { target = f_26135_.m_21188_(); when = f_26135_.m_21213_(); return target != null && target.m_6084_() && when != at && !f_26135_.m_7307_(target); }
}
