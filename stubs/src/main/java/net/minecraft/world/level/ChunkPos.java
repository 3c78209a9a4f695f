// Stand-in for Minecraft 1.20.1 ChunkPos, written from this project's callers.
package net.minecraft.world.level;

import net.minecraft.core.*;

public class ChunkPos {
	public final int f_45578_, f_45579_;
	public ChunkPos(int x, int z) { f_45578_ = x; f_45579_ = z; }
	public ChunkPos(BlockPos pos) { this(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }
	public long m_45588_() { return (long) f_45578_ & 0xFFFFFFFFL | ((long) f_45579_ & 0xFFFFFFFFL) << 32; }
	public boolean equals(Object o) { return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_; }
	/**
	 * Uses a simpler hash than the game, so hash-based ordering can differ.
	 */
	public int hashCode() { return 31 * f_45578_ + f_45579_; }
}
