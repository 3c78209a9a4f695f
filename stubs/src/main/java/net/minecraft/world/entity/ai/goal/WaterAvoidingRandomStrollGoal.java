// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class WaterAvoidingRandomStrollGoal extends Goal {
	final PathfinderMob mob;
	final double speed;
	double x, z;

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { this.mob = mob; this.speed = speed; flags(Flag.MOVE); }

	public boolean m_8036_() {
		if (mob.m_20160_() || mob.m_217043_().m_188503_(120) != 0) return false;
		// Picks a raw offset of -10 to 10 on x and z; Minecraft searches walkable land positions
		// instead.
		x = mob.m_20185_() + mob.m_217043_().m_188503_(21) - 10;
		z = mob.m_20189_() + mob.m_217043_().m_188503_(21) - 10;
		return !mob.m_9236_().m_6425_(BlockPos.m_274561_(x, mob.m_20186_(), z)).m_205070_(FluidTags.f_13131_);
	}
	public boolean m_8045_() { return !mob.m_21573_().m_26571_() && !mob.m_20160_(); }
	public void m_8056_() { mob.m_21573_().m_26519_(x, mob.m_20186_(), z, speed); }
	public void m_8041_() { mob.m_21573_().m_26573_(); }
}
