// Stand-in for Minecraft 1.20.1 LootParams, written from this project's callers.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;

/**
 * The level is dropped; Minecraft's builder keeps it.
 */
public class LootParams {
	public static class Builder {
		Map<LootContextParam<?>, Object> params = new HashMap<>();
		public Builder(ServerLevel a) {}
		public <T> Builder m_287289_(LootContextParam<T> key, T value) { params.put(key, value); return this; }
		public <T> T m_287159_(LootContextParam<T> key) { return (T) params.get(key); }
	}
}
