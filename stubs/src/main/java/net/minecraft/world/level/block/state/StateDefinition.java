// Stand-in for Minecraft 1.20.1 StateDefinition, written from this project's callers.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
	Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();
	public S m_61090_() { return states.values().iterator().next(); }
	public List<S> m_61056_() { return List.copyOf(states.values()); }
	public static class Builder<O, S> {
		O owner;
		Set<Property<?>> properties = new LinkedHashSet<>();
		public Builder(O o) { owner = o; }
		/**
		 * Nothing is checked here, where Minecraft rejects a duplicate name or a property with
		 * fewer than two values.
		 */
		public Builder<O, S> m_61104_(Property<?>... add) { properties.addAll(List.of(add)); return this; }
		// Every combination of the property values, made once.
		public StateDefinition<O, S> m_61101_(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
			List<Map<Property<?>, Comparable<?>>> all = List.of(Map.of());
			for (Property<?> p : properties) {
				List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
				for (var m : all) for (Comparable<?> v : p.m_6908_()) { var c = new HashMap<>(m); c.put(p, v); next.add(Map.copyOf(c)); }
				all = next;
			}
			StateDefinition<O, S> d = new StateDefinition<>();
			for (var m : all) { S s = factory.apply(owner, m); ((BlockState) s).states = (Map) d.states; d.states.put(m, s); }
			return d;
		}
	}
}
