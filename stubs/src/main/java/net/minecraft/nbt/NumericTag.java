// Stand-in for Minecraft's numeric NBT tags (one class for every number type), written from this project's callers.
package net.minecraft.nbt;

public class NumericTag implements Tag {
	private final byte type;
	final Number value;

	NumericTag(byte type, Number value) { this.type = type; this.value = value; }

	@Override public byte m_7060_() { return type; }
	@Override public Tag m_6426_() { return this; }
	/**
	 * Bare number; the real getAsString carries the type suffix, like toString.
	 */
	@Override public String m_7916_() { return value.toString(); }
	@Override public String toString() { return value + "b  Lfd".substring(type - 1, type).trim(); }
	@Override public boolean equals(Object o) { return o instanceof NumericTag n && n.type == type && n.value.equals(value); }
	@Override public int hashCode() { return value.hashCode(); }
}
