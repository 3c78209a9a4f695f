// Stand-in for Forge's ChunkEvent, written from this project's callers.
package net.minecraftforge.event.level;

import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Forge's extends LevelEvent; this one extends Event directly.
 */
public class ChunkEvent extends Event {
	private ChunkAccess chunk;
	private LevelAccessor level;
	ChunkEvent(ChunkAccess chunk, LevelAccessor level) { this.chunk = chunk; this.level = level; }
	public ChunkAccess getChunk() { return chunk; }
	public LevelAccessor getLevel() { return level; }
	public static class Load extends ChunkEvent { public Load(ChunkAccess c, LevelAccessor level, boolean newChunk) { super(c, level); } }
}
