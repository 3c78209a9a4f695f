// Stand-in for Minecraft's Holder, written from this project's callers.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public interface Holder<T> {
	Optional<ResourceKey<T>> m_203543_();

	record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
		@Override public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }
	}
}
