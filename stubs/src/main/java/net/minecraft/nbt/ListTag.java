// Stand-in for Minecraft's ListTag, written from this project's callers.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<Tag> implements Tag {
	public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
	/**
	 * Reads any numeric element; the real getDouble gives 0 for anything but a double tag.
	 */
	public double m_128772_(int i) { return i >= 0 && i < size() && get(i) instanceof NumericTag n ? n.value.doubleValue() : 0; } // getDouble
	public float m_128775_(int i) { return (float) m_128772_(i); }

	@Override public byte m_7060_() { return 9; }
	@Override public ListTag m_6426_() { ListTag l = new ListTag(); for (Tag t : this) l.add(t.m_6426_()); return l; }
	@Override public String m_7916_() { return toString(); }
}
