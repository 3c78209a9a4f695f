// Stand-in for Minecraft's Direction, written from this project's callers.
package net.minecraft.core;

import java.lang.Math;
import org.joml.*;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final Vec3i normal;

	Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }

	public Direction m_122424_() { return values()[ordinal() ^ 1]; }
	public int m_122429_() { return normal.x; }
	public int m_122430_() { return normal.y; }
	public int m_122431_() { return normal.z; }
	public Vec3i m_122436_() { return normal; }
	/**
	 * Negative indexes wrap with floorMod, so -1 gives EAST; Minecraft's takes the absolute
	 * remainder, giving UP.
	 */
	public static Direction m_122376_(int i) { return values()[Math.floorMod(i, 6)]; }

	public static Direction m_122372_(double x, double y, double z) { // getNearest; a zero vector gives NORTH
		Direction best = NORTH;
		double top = 0;
		for (Direction d : values()) { double dot = x * d.normal.x + y * d.normal.y + z * d.normal.z; if (dot > top) { top = dot; best = d; } }
		return best;
	}

	public Quaternionf m_253075_() { // rotation: turns +Y onto this direction
		float h = (float) Math.PI / 2;
		return switch (this) {
			case DOWN -> new Quaternionf().rotationX(2 * h);
			case UP -> new Quaternionf();
			case NORTH -> new Quaternionf().rotationXYZ(h, 0, 2 * h);
			case SOUTH -> new Quaternionf().rotationX(h);
			case WEST -> new Quaternionf().rotationXYZ(h, 0, h);
			case EAST -> new Quaternionf().rotationXYZ(h, 0, -h);
		};
	}
}
