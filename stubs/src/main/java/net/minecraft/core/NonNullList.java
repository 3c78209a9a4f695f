// Stand-in for Minecraft's NonNullList, written from this project's callers.
package net.minecraft.core;

import java.util.*;

/**
 * Null can be added; Minecraft's NonNullList rejects it.
 */
public class NonNullList<E> extends ArrayList<E> {
	public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(); }
	public static <E> NonNullList<E> m_122780_(int size, E fill) { var l = new NonNullList<E>(); l.addAll(Collections.nCopies(size, Objects.requireNonNull(fill))); return l; }
}
