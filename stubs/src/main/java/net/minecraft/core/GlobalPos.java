// Stand-in for Minecraft's GlobalPos, written from this project's callers.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public record GlobalPos(ResourceKey<Level> m_122640_, BlockPos m_122646_) { // dimension, pos
	public static GlobalPos m_122643_(ResourceKey<Level> dimension, BlockPos pos) { return new GlobalPos(dimension, pos); }
}
