// Stand-in for Forge's DeferredRegister, written from this project's callers.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
	private static final List<DeferredRegister<?>> ALL = new ArrayList<>();
	private ResourceKey<? extends Registry<T>> key;
	private String modid;
	private Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) { this.key = key; this.modid = modid; ALL.add(this); }
	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry.getRegistryKey(), modid); }
	public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }

	/**
	 * Entries added after RegisterEvent are never registered here; Forge's throws.
	 */
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(modid, name));
		entries.put((RegistryObject<T>) o, supplier);
		return o;
	}
	/**
	 * A second call adds another listener here; Forge's throws.
	 */
	public void register(IEventBus bus) {
		bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, e -> {
			if (e.getRegistryKey().equals(key)) entries.forEach((o, s) -> o.value = Registry.m_122961_(BuiltInRegistries.byKey(key), o.getId(), s.get()));
		});
	}

	public static List<ResourceKey<? extends Registry<?>>> standInKeys() {
		List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>();
		for (DeferredRegister<?> d : ALL) if (!keys.contains(d.key)) keys.add(d.key);
		return keys;
	}
	public static void standInUnregisterAll() {
		for (DeferredRegister<?> d : ALL) for (RegistryObject<?> o : d.entries.keySet())
			if (o.value != null) { BuiltInRegistries.byKey(d.key).standInRemove(o.getId()); o.value = null; }
	}
}
