// Stand-in for Minecraft 1.20.1 Heightmap, written from this project's callers.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	/**
	 * Lacks Minecraft's WORLD_SURFACE_WG and OCEAN_FLOOR_WG types.
	 */
	public enum Types { WORLD_SURFACE, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES, OCEAN_FLOOR }
}
