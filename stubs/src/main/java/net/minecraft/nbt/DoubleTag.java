// Stand-in for Minecraft's DoubleTag, written from this project's callers.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
	private DoubleTag(double v) { super((byte) 6, v); }
	public static DoubleTag m_128500_(double v) { return new DoubleTag(v); }
}
