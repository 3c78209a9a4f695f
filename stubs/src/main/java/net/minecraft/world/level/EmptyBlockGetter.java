// Stand-in for Minecraft 1.20.1 EmptyBlockGetter, written from this project's callers.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public enum EmptyBlockGetter implements BlockGetter {
	INSTANCE;
	public BlockEntity m_7702_(BlockPos a) { return null; }
	public BlockState m_8055_(BlockPos a) { return Blocks.f_50016_.m_49966_(); }
}
