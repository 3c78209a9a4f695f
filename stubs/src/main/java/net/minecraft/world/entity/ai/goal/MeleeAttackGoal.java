// Stand-in for Minecraft's MeleeAttackGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
	final PathfinderMob mob;
	final double speed;
	final boolean followUnseen;
	int cooldown;

	public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followUnseen) { this.mob = mob; this.speed = speed; this.followUnseen = followUnseen; flags(Flag.MOVE, Flag.LOOK); }

	boolean reach(LivingEntity t) { return mob.m_20280_(t) <= 4 * mob.m_20205_() * mob.m_20205_() + t.m_20205_(); }
	public boolean m_8036_() { LivingEntity t = mob.m_5448_(); return t != null && t.m_6084_() && (mob.m_21573_().m_5624_(t, speed) || reach(t)); }
	/**
	 * Creative or spectator players are never dropped, unlike Minecraft's goal.
	 */
	public boolean m_8045_() { LivingEntity t = mob.m_5448_(); return t != null && t.m_6084_() && (followUnseen || !mob.m_21573_().m_26571_()); }
	public void m_8056_() { cooldown = 0; }
	public void m_8041_() { mob.m_21573_().m_26573_(); }
	public void m_8037_() {
		LivingEntity t = mob.m_5448_();
		mob.m_21563_().m_24960_(t, 30, 30);
		// Repaths every tick; Minecraft waits a randomised delay between recomputes.
		if (followUnseen || mob.m_142582_(t)) mob.m_21573_().m_5624_(t, speed);
		if (cooldown > 0) cooldown--;
		else if (reach(t)) { cooldown = 20; mob.m_6674_(InteractionHand.MAIN_HAND); mob.m_7327_(t); }
	}
}
