// Stand-in for Forge's RegisterEvent, written from this project's callers.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Holds only the registry key, whereas Forge's RegisterEvent also offers register methods and the
 * registry itself.
 */
public class RegisterEvent extends Event {
	private ResourceKey<? extends Registry<?>> registryKey;
	public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }
	public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }
}
