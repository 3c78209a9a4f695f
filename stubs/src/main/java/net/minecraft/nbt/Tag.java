// Stand-in for Minecraft's NBT Tag (serializable: FriendlyByteBuf sends it as Java-serialized bytes), written from this project's callers.
package net.minecraft.nbt;

public interface Tag extends java.io.Serializable {
	byte m_7060_(); // getId: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound
	Tag m_6426_();
	String m_7916_();
}
