// Stand-in for Minecraft's RandomSource, written from this project's callers.
package net.minecraft.util;

import java.util.*;

public class RandomSource {
	/**
	 * Backed by java.util.Random, not Minecraft's own generators, so sequences differ from the
	 * game's.
	 */
	private final Random random = new Random();

	public static RandomSource m_216327_() { return new RandomSource(); }

	public boolean m_188499_() { return random.nextBoolean(); }
	public double m_188500_() { return random.nextDouble(); }
	public float m_188501_() { return random.nextFloat(); }
	public int m_188503_(int bound) { return random.nextInt(bound); }
	public long m_188505_() { return random.nextLong(); }
	public double m_188583_() { return random.nextGaussian(); }
}
