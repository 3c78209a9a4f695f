// Stand-in for Minecraft's FloatTag, written from this project's callers.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
	private FloatTag(float v) { super((byte) 5, v); }
	public static FloatTag m_128566_(float v) { return new FloatTag(v); }
}
