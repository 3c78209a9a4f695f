// Stand-in for Minecraft 1.20.1 Property, written from this project's callers.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
	String name;
	List<T> values;
	/**
	 * Equality is identity here, where Minecraft's Property compares name and value class.
	 */
	Property(String n, List<T> v) { name = n; values = v; }
	public String m_61708_() { return name; }
	public Collection<T> m_6908_() { return values; }
	public String toString() { return name; }
}
