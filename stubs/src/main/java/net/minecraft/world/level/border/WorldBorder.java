// Stand-in for Minecraft 1.20.1 WorldBorder, written from this project's callers.
package net.minecraft.world.level.border;

import net.minecraft.core.*;

public class WorldBorder {
	/**
	 * Fixed at the default size and centred on zero, unlike Minecraft's movable, resizable border.
	 */
	double half = 2.9999984E7;
	public boolean m_61937_(BlockPos p) { return Math.abs(p.m_123341_() + 0.5) < half && Math.abs(p.m_123343_() + 0.5) < half; }
}
