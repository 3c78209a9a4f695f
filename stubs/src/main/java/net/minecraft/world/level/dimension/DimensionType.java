// Stand-in for Minecraft 1.20.1 DimensionType, written from this project's callers.
package net.minecraft.world.level.dimension;

import com.google.gson.*;

/**
 * Keeps only three of Minecraft's DimensionType fields.
 */
public record DimensionType(int minY, int height, double coordinateScale) {
	public static final DimensionType OVERWORLD = new DimensionType(-64, 384, 1), NETHER = new DimensionType(0, 256, 8), END = new DimensionType(0, 256, 1);
	// Host-only: a data pack's dimension_type JSON.
	public static DimensionType standInRead(JsonObject j) { return new DimensionType(j.has("min_y") ? j.get("min_y").getAsInt() : 0, j.has("height") ? j.get("height").getAsInt() : 256, j.has("coordinate_scale") ? j.get("coordinate_scale").getAsDouble() : 1); }
	public static double m_63908_(DimensionType from, DimensionType to) { return from.coordinateScale / to.coordinateScale; }
}
