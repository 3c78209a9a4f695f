// Stand-in for Minecraft's BlockColors and BlockColor, written from this project's callers.
package net.minecraft.client.color.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockColors {
	public interface BlockColor { int m_92566_(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex); }
	private final Map<Block, BlockColor> colors = new HashMap<>();
	public int m_92577_(BlockState state, BlockAndTintGetter level, BlockPos pos, int tint) { BlockColor c = colors.get(state.m_60734_()); return c == null ? -1 : c.m_92566_(state, level, pos, tint); }
	public void m_92589_(BlockColor color, Block... blocks) { for (Block b : blocks) colors.put(b, color); }
}
