// Stand-in for Minecraft's HolderGetter, written from this project's callers.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public interface HolderGetter<T> {
	Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> key);
}
