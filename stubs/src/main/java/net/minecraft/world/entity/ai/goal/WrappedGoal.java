// Stand-in for Minecraft's WrappedGoal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class WrappedGoal extends Goal {
	final Goal goal;
	final int priority;
	boolean running;

	public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

	public boolean m_8036_() { return goal.m_8036_(); }
	public boolean m_8045_() { return goal.m_8045_(); }
	public void m_8056_() { if (!running) { running = true; goal.m_8056_(); } }
	public void m_8041_() { if (running) { running = false; goal.m_8041_(); } }
	public void m_8037_() { goal.m_8037_(); }
	/**
	 * Flags set on this wrapper never reach the inner goal, which the game would update.
	 */
	public EnumSet<Flag> m_7684_() { return goal.m_7684_(); }
	public int m_26012_() { return priority; }
	public Goal m_26015_() { return goal; }
}
