// Stand-in for Minecraft's FollowOwnerGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class FollowOwnerGoal extends Goal {
	final TamableAnimal mob;
	final double speed;
	final float start, stop;
	LivingEntity owner;
	int recalc;

	/**
	 * canFly is ignored; Minecraft uses it to judge teleport spots.
	 */
	public FollowOwnerGoal(TamableAnimal mob, double speed, float start, float stop, boolean canFly) { this.mob = mob; this.speed = speed; this.start = start; this.stop = stop; flags(Flag.MOVE, Flag.LOOK); }

	public boolean m_8036_() { owner = mob.m_269323_(); return owner != null && !owner.m_5833_() && !mob.m_21827_() && mob.m_20280_(owner) >= start * start; }
	public boolean m_8045_() { return !mob.m_21573_().m_26571_() && !mob.m_21827_() && mob.m_20280_(owner) > stop * stop; }
	public void m_8056_() { recalc = 0; }
	public void m_8041_() { mob.m_21573_().m_26573_(); }
	public void m_8037_() {
		mob.m_21563_().m_24960_(owner, 10, mob.m_8132_());
		if (--recalc > 0) return;
		recalc = 10;
		// Teleports straight onto the owner; Minecraft tries random safe spots nearby.
		if (mob.m_20280_(owner) < 144 || mob.m_21523_() || !mob.m_9236_().m_45756_(mob, mob.m_20191_().m_82383_(owner.m_20182_().m_82546_(mob.m_20182_())))) mob.m_21573_().m_5624_(owner, speed);
		else mob.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
	}
}
