// Stand-in for Minecraft's GoalSelector, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;

public class GoalSelector {
	final Set<WrappedGoal> goals = new LinkedHashSet<>();
	final Map<Goal.Flag, WrappedGoal> locks = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
	public Set<WrappedGoal> m_148105_() { return goals; }
	public void m_262460_(Predicate<Goal> p) { goals.removeIf(w -> p.test(w.goal) && stop(w)); }

	boolean stop(WrappedGoal w) { w.m_8041_(); locks.values().removeIf(l -> l == w); return true; }

	public void m_25373_() {
		for (WrappedGoal w : List.copyOf(goals)) if (w.running && !w.m_8045_()) stop(w);
		for (WrappedGoal w : goals.stream().sorted(Comparator.comparingInt(WrappedGoal::m_26012_)).toList()) {
			// Any lower-priority holder is displaced; Minecraft also requires the holder's goal to
			// be interruptible.
			if (w.running || !w.m_7684_().stream().allMatch(f -> locks.get(f) == null || locks.get(f).priority > w.priority) || !w.m_8036_()) continue;
			for (Goal.Flag f : w.m_7684_()) { if (locks.get(f) != null) stop(locks.get(f)); locks.put(f, w); }
			w.m_8056_();
		}
		for (WrappedGoal w : List.copyOf(goals)) if (w.running) w.m_8037_();
	}
}
