// Stand-in for Minecraft's CompoundTag, written from this project's callers.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public Tag m_128365_(String k, Tag v) { return tags.put(k, v); }
	/**
	 * Bytes, ints and longs are stored as plain NumericTag with the type id, not as ByteTag,
	 * IntTag or LongTag like Minecraft's.
	 */
	private void num(String k, int type, Number v) { tags.put(k, new NumericTag((byte) type, v)); }
	public void m_128344_(String k, byte v) { num(k, 1, v); }
	public void m_128405_(String k, int v) { num(k, 3, v); }
	public void m_128356_(String k, long v) { num(k, 4, v); }
	public void m_128350_(String k, float v) { tags.put(k, FloatTag.m_128566_(v)); }
	public void m_128379_(String k, boolean v) { m_128344_(k, (byte) (v ? 1 : 0)); }
	public void m_128359_(String k, String v) { tags.put(k, StringTag.m_129297_(v)); }
	public void m_128362_(String k, UUID id) { m_128359_(k, id.toString()); } // putUUID, kept as text here (vanilla: four ints)

	public Tag m_128423_(String k) { return tags.get(k); }
	public boolean m_128441_(String k) { return tags.containsKey(k); }
	public boolean m_128425_(String k, int type) { // contains(key, type); 99 = any number
		int t = tags.containsKey(k) ? tags.get(k).m_7060_() : 0;
		return t == type || type == 99 && t >= 1 && t <= 6;
	}
	public Set<String> m_128431_() { return tags.keySet(); }
	public boolean m_128456_() { return tags.isEmpty(); }
	public void m_128473_(String k) { tags.remove(k); }

	private Number num(String k) { return tags.get(k) instanceof NumericTag n ? n.value : 0; }
	public byte m_128445_(String k) { return num(k).byteValue(); }
	public int m_128451_(String k) { return num(k).intValue(); }
	public long m_128454_(String k) { return num(k).longValue(); }
	public float m_128457_(String k) { return num(k).floatValue(); }
	public boolean m_128471_(String k) { return m_128445_(k) != 0; }
	public String m_128461_(String k) { return tags.get(k) instanceof StringTag s ? s.m_7916_() : ""; }
	public boolean m_128403_(String k) { try { m_128342_(k); return true; } catch (RuntimeException e) { return false; } }
	public UUID m_128342_(String k) { return UUID.fromString(((StringTag) tags.get(k)).m_7916_()); }
	public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag m_128437_(String k, int type) { return tags.get(k) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag(); }

	@Override public byte m_7060_() { return 10; }
	@Override public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.m_6426_())); return c; }
	@Override public String m_7916_() { return toString(); }
	/**
	 * Keys are never quoted here, unlike Minecraft's SNBT output.
	 */
	@Override public String toString() { StringJoiner j = new StringJoiner(",", "{", "}"); tags.forEach((k, v) -> j.add(k + ":" + v)); return j.toString(); }
	@Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
	@Override public int hashCode() { return tags.hashCode(); }
}
