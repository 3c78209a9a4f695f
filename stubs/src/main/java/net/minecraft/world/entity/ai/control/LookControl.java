// Stand-in for Minecraft's LookControl, written from this project's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class LookControl {
	public Vec3 standInAt; // host: the point last looked at; heads are only drawn, so nothing turns

	public LookControl(Mob mob) {}

	/**
	 * Eye height even for non-living entities, unlike Minecraft's bounding-box middle.
	 */
	public void m_24960_(Entity e, float yMax, float xMax) { m_24950_(e.m_20185_(), e.m_20188_(), e.m_20189_(), yMax, xMax); }
	public void m_24950_(double x, double y, double z, float yMax, float xMax) { standInAt = new Vec3(x, y, z); }
}
