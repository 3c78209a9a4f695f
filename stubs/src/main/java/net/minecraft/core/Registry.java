// Stand-in for Minecraft's Registry (a two-way id<->value map), written from this project's callers.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class Registry<T> implements HolderGetter<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public static <V, T extends V> T m_122961_(Registry<V> registry, ResourceLocation id, T value) { return register(registry, id, value); }
	/**
	 * Registries never freeze here; Minecraft's reject registration after bootstrap.
	 */
	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.m_135782_());
		registry.byValue.put(value, id);
		return value;
	}
	public void standInRemove(ResourceLocation id) { byValue.remove(byId.remove(id)); } // host-only

	public ResourceKey<? extends Registry<T>> m_123023_() { return key; }
	public ResourceLocation m_7981_(T value) { return byValue.get(value); }
	/**
	 * Unknown IDs give null; Minecraft's defaulted ones, such as blocks and items, give their
	 * default.
	 */
	public T m_7745_(ResourceLocation id) { return byId.get(id); }
	public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }
	public Set<ResourceLocation> m_6566_() { return byId.keySet(); }
	public Stream<T> m_123024_() { return byId.values().stream(); }
	public HolderGetter<T> m_255303_() { return this; }
	@Override public Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> k) { return Optional.ofNullable(byId.get(k.m_135782_())).map(v -> new Holder.Reference<>(k, v)); }
	public Holder.Reference<T> m_246971_(ResourceKey<T> k) { return m_254902_(k).orElseThrow(() -> new IllegalStateException("Missing key in " + key.m_135782_() + ": " + k.m_135782_())); }
}
