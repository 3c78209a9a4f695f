// Stand-in for Forge's IForgeRegistry, written from this project's callers.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public interface IForgeRegistry<V> {
	ResourceKey<Registry<V>> getRegistryKey();
	ResourceLocation getKey(V value);
	V getValue(ResourceLocation key);
	boolean containsKey(ResourceLocation key);
}
