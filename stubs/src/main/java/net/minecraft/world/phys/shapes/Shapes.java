// Stand-in for Minecraft's Shapes, written from this project's callers.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.*;

/**
 * Reversed bounds give EMPTY here; Minecraft's box throws.
 */
public final class Shapes {
	private static final VoxelShape EMPTY = new VoxelShape(List.of()), BLOCK = m_83048_(0, 0, 0, 1, 1, 1);

	public static VoxelShape m_83040_() { return EMPTY; }
	public static VoxelShape m_83144_() { return BLOCK; }
	public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { return x1 >= x2 || y1 >= y2 || z1 >= z2 ? EMPTY : new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); } // box
}
