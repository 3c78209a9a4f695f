// Stand-in for Minecraft's StringTag, written from this project's callers.
package net.minecraft.nbt;

public record StringTag(String m_7916_) implements Tag {
	public static StringTag m_129297_(String v) { return new StringTag(v); }

	@Override public byte m_7060_() { return 8; }
	@Override public Tag m_6426_() { return this; }
	/**
	 * Always double quotes; real tags may use single quotes.
	 */
	@Override public String toString() { return '"' + m_7916_.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
