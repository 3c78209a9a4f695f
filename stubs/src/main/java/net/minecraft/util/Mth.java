// Stand-in for Minecraft's Mth, written from this project's callers.
package net.minecraft.util;

public final class Mth {
	/**
	 * Exact Math.sin, whereas Minecraft reads a precomputed table, so results can differ slightly.
	 */
	public static float m_14031_(float a) { return (float) Math.sin(a); }
	public static int m_14143_(float v) { return (int) Math.floor(v); }
	public static int m_14045_(int v, int min, int max) { return Math.max(min, Math.min(v, max)); }
	public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
	public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
	public static float m_14177_(float deg) { float d = deg % 360; return d >= 180 ? d - 360 : d < -180 ? d + 360 : d; } // wrapDegrees to [-180, 180)
}
