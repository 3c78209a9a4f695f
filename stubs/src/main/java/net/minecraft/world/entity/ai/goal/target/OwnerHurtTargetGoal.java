// Stand-in for Minecraft's OwnerHurtTargetGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class OwnerHurtTargetGoal extends TargetGoal {
	public OwnerHurtTargetGoal(TamableAnimal t) { super(t); }

	/**
	 * Unlike Minecraft, never asks whether the pet wants this target.
	 */
	public boolean m_8036_() { return owner(false); }
}
