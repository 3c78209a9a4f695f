// Stand-in for Forge's RegistryObject, written from this project's callers.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;

public class RegistryObject<T> implements Supplier<T> {
	private ResourceLocation id;
	T value;
	RegistryObject(ResourceLocation id) { this.id = id; }
	/**
	 * The value is set only here, never filled in from a registry as Forge does for its
	 * RegistryObject.
	 */
	public static <T> RegistryObject<T> standInOf(ResourceLocation id, T value) { RegistryObject<T> o = new RegistryObject<>(id); o.value = value; return o; }
	public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
	public ResourceLocation getId() { return id; }
}
