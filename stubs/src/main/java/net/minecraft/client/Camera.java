// Stand-in for Minecraft's Camera, written from this project's callers.
package net.minecraft.client;

import java.lang.Math;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import org.joml.*;

/**
 * Set at the entity's eye with no partial-tick blending or the third-person pull-back Minecraft
 * applies.
 */
public class Camera {
	private Vec3 position = new Vec3(0, 0, 0);
	private final Quaternionf rotation = new Quaternionf();
	public Vec3 m_90583_() { return position; }
	public Quaternionf m_253121_() { return rotation; }
	public void standInSetup(Entity e) { position = e.m_146892_(); rotation.rotationYXZ((float) Math.toRadians(-e.m_146908_()), (float) Math.toRadians(e.m_146909_()), 0); }
}
