// Stand-in for Minecraft's OwnerHurtByTargetGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class OwnerHurtByTargetGoal extends TargetGoal {
	public OwnerHurtByTargetGoal(TamableAnimal t) { super(t); }

	/**
	 * Skips Minecraft's check that the pet wants to attack this target.
	 */
	public boolean m_8036_() { return owner(true); }
}
