// Stand-in for Forge's BlockEvent, written from this project's callers.
package net.minecraftforge.event.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class BlockEvent extends Event {
	public LevelAccessor level;
	public BlockPos pos;
	BlockEvent(LevelAccessor level, BlockPos pos) { this.level = level; this.pos = pos; }

	@Cancelable
	public static class BreakEvent extends BlockEvent {
		public Player player;
		public BreakEvent(LevelAccessor level, BlockPos pos, Player player) { super(level, pos); this.player = player; }
	}
}
