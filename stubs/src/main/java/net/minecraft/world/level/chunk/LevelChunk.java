// Stand-in for Minecraft 1.20.1 LevelChunk, written from this project's callers.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class LevelChunk extends ChunkAccess {
	Level level;
	ChunkPos pos;
	List<BlockState> floor;
	Map<BlockPos, BlockState> states = new HashMap<>();
	Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public LevelChunk(Level l, ChunkPos p, List<BlockState> f) { level = l; pos = p; floor = f; }
	public ChunkPos m_7697_() { return pos; }
	public Level m_62953_() { return level; }
	private BlockState floor(int y) { int i = y - level.m_141937_(); return i >= 0 && i < floor.size() ? floor.get(i) : Blocks.f_50016_.m_49966_(); }
	public BlockState m_8055_(BlockPos p) { BlockState s = states.get(p); return s != null ? s : floor(p.m_123342_()); }
	public BlockEntity m_7702_(BlockPos p) { return m_5685_(p, EntityCreationType.CHECK); }
	public BlockEntity m_5685_(BlockPos p, EntityCreationType how) {
		BlockState s;
		// QUEUED creates nothing here, where Minecraft queues the block entity for later creation.
		if (!blockEntities.containsKey(p) && how == EntityCreationType.IMMEDIATE && (s = m_8055_(p)).m_155947_()) level.m_151523_(((EntityBlock) s.m_60734_()).m_142194_(p.m_7949_(), s));
		return blockEntities.get(p);
	}
	public void m_284478_(Predicate<BlockState> test, BiConsumer<BlockPos, BlockState> out) {
		for (int i = 0; i < floor.size(); i++) if (test.test(floor.get(i)))
			for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
				BlockPos p = new BlockPos(pos.f_45578_ * 16 + x, level.m_141937_() + i, pos.f_45579_ * 16 + z);
				if (!states.containsKey(p)) out.accept(p, floor.get(i));
			}
		for (var e : new ArrayList<>(states.entrySet())) if (test.test(e.getValue())) out.accept(e.getKey(), e.getValue());
	}
	public void standInSet(BlockPos p, BlockState s) { states.put(p.m_7949_(), s); }
	public BlockEntity standInPut(BlockPos p, BlockEntity be) { return be == null ? blockEntities.remove(p) : blockEntities.put(p, be); }
	public List<BlockEntity> standInBlockEntities() { return new ArrayList<>(blockEntities.values()); }
	public enum EntityCreationType { IMMEDIATE, QUEUED, CHECK }
}
