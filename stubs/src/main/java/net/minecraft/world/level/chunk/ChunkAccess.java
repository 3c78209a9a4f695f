// Stand-in for Minecraft 1.20.1 ChunkAccess, written from this project's callers.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;

public abstract class ChunkAccess implements BlockGetter {
	public abstract ChunkPos m_7697_();
}
