// Stand-in for Minecraft 1.20.1 EntityBlock, written from this project's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public interface EntityBlock {
	BlockEntity m_142194_(BlockPos pos, BlockState state);
	default <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level a, BlockState b, BlockEntityType<T> c) { return null; }
}
