// Stand-in for Minecraft 1.20.1 GameRules, written from this project's callers.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.server.*;

public class GameRules {
	public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", true);
	Map<Key<BooleanValue>, BooleanValue> values = new HashMap<>();
	public BooleanValue m_46170_(Key<BooleanValue> key) { return values.computeIfAbsent(key, k -> new BooleanValue(k.initial)); }
	public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }
	public record Key<T>(String id, boolean initial) {}
	public static class BooleanValue {
		boolean value;
		BooleanValue(boolean v) { value = v; }
		public boolean m_46223_() { return value; }
		/**
		 * The server argument is ignored and no change callback runs, unlike Minecraft.
		 */
		public void m_46246_(boolean v, MinecraftServer a) { value = v; }
	}
}
