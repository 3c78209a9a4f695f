// Stand-in for Minecraft's RegistryAccess, written from this project's callers.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class RegistryAccess {
	public static final RegistryAccess STAND_IN = new RegistryAccess(); // host-only: the one every level hands out

	/**
	 * Unknown keys get a new empty registry; Minecraft's throws.
	 */
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { return BuiltInRegistries.byKey(key); }
}
