// Stand-in for Minecraft 1.20.1 MapColor, written from this project's callers.
package net.minecraft.world.level.material;

public final class MapColor {
	public static final MapColor f_283808_ = new MapColor(0);
	public final int f_283871_;
	public MapColor(int col) { this.f_283871_ = col; }
}
