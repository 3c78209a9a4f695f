// Stand-in for Minecraft's DefaultAttributes, written from this project's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.*;

public final class DefaultAttributes {
	static final Map<EntityType<?>, AttributeSupplier> MAP = new HashMap<>();

	public static AttributeSupplier m_22297_(EntityType<?> type) { return MAP.get(type); }
	public static boolean m_22301_(EntityType<?> type) { return MAP.containsKey(type); }
	/**
	 * Minecraft's DefaultAttributes has no such setter.
	 */
	public static void standInPut(EntityType<?> type, AttributeSupplier s) { MAP.put(type, s); }
}
