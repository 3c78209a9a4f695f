// Stand-in for Minecraft's FriendlyByteBuf (real bytes through Java's object streams, no Netty), written from this project's callers.
package net.minecraft.network;

import java.io.*;
import java.nio.charset.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public class FriendlyByteBuf {
	private interface W { void run(ObjectOutputStream o) throws Exception; }
	private interface R<T> { T get(ObjectInputStream i) throws Exception; }
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private ObjectOutputStream out;
	private ObjectInputStream in; // reads what was written before the first read

	private FriendlyByteBuf w(W f) {
		try { f.run(out == null ? out = new ObjectOutputStream(bytes) : out); return this; } catch (Exception e) { throw new IllegalStateException(e); }
	}
	private <T> T r(R<T> f) {
		try {
			if (in == null) { w(ObjectOutputStream::flush); in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())); }
			return f.get(in);
		} catch (Exception e) { throw new IndexOutOfBoundsException("read past the end: " + e); }
	}

	public FriendlyByteBuf writeByte(int v) { return w(o -> o.writeByte(v)); }
	public short readUnsignedByte() { return r(i -> (short) i.readUnsignedByte()); }
	public FriendlyByteBuf writeInt(int v) { return w(o -> o.writeInt(v)); }
	public int readInt() { return r(ObjectInputStream::readInt); }
	public FriendlyByteBuf writeDouble(double v) { return w(o -> o.writeDouble(v)); }
	public double readDouble() { return r(ObjectInputStream::readDouble); }

	public FriendlyByteBuf m_130130_(int v) { for (; (v & ~0x7F) != 0; v >>>= 7) writeByte(v & 0x7F | 0x80); return writeByte(v); } // writeVarInt
	public int m_130242_() { // readVarInt
		int v = 0;
		for (int s = 0; s < 35; s += 7) { int b = readUnsignedByte(); v |= (b & 0x7F) << s; if (b < 0x80) return v; }
		throw new IllegalStateException("VarInt too big");
	}

	private static String limit(String s, int max) { if (s.length() > max) throw new IllegalStateException("String too long (" + s.length() + " > " + max + ")"); return s; }
	/**
	 * Throws IllegalStateException, not the real EncoderException, and skips the real check on the
	 * UTF-8 byte count.
	 */
	public FriendlyByteBuf m_130072_(String s, int max) { byte[] b = limit(s, max).getBytes(StandardCharsets.UTF_8); return m_130130_(b.length).w(o -> o.write(b)); } // writeUtf, at most max characters
	/**
	 * Reads the bytes before checking; the real readUtf first rejects an over-long byte count with
	 * a DecoderException.
	 */
	public String m_130136_(int max) { int n = m_130242_(); return limit(new String(r(i -> i.readNBytes(n)), StandardCharsets.UTF_8), max); } // readUtf

	public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130072_(id.toString(), 32767); }
	public ResourceLocation m_130281_() { return new ResourceLocation(m_130136_(32767)); }
	public FriendlyByteBuf m_130064_(BlockPos pos) { return w(o -> o.writeLong(pos.m_121878_())); }
	public BlockPos m_130135_() { return BlockPos.m_122022_(r(ObjectInputStream::readLong)); }
	public FriendlyByteBuf m_130079_(CompoundTag tag) { return w(o -> o.writeUnshared(tag)); } // writeNbt
	/**
	 * No size limit here; the real readNbt gives up on a tag over 2 MiB.
	 */
	public CompoundTag m_130260_() { return r(i -> (CompoundTag) i.readUnshared()); } // readNbt
}
