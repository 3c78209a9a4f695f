// Stand-in for Forge's LazyOptional, written from this project's callers.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

/**
 * A supplier returning null gives empty here and is asked again later; Forge's throws.
 */
public class LazyOptional<T> {
	private Supplier<? extends T> supplier;
	private T value;
	private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }
	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
	public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
	public boolean isPresent() { return resolve().isPresent(); }
	public Optional<T> resolve() { if (value == null && supplier != null) value = supplier.get(); return Optional.ofNullable(value); }
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
	public void invalidate() { supplier = null; value = null; }
}
