// Stand-in for Minecraft 1.20.1 DimensionDataStorage, written from this project's callers.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

/**
 * The loader is ignored; Minecraft's storage reads saved data before creating.
 */
public class DimensionDataStorage {
	Map<String, SavedData> cache = new HashMap<>();
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> a, Supplier<T> create, String name) { return (T) cache.computeIfAbsent(name, n -> create.get()); }
}
