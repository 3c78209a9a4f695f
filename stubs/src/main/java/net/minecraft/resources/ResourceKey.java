// Stand-in for Minecraft's ResourceKey, written from this project's callers.
package net.minecraft.resources;

import net.minecraft.core.*;

/**
 * Keys are not interned here: equal keys are separate records, equal by value.
 */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation m_135782_) { // m_135782_ = location
	public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new ResourceKey<>(registry.m_135782_, location); }
	public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) { return new ResourceKey<>(new ResourceLocation("root"), location); }

	@Override public String toString() { return "ResourceKey[" + registry + " / " + m_135782_ + "]"; }
}
