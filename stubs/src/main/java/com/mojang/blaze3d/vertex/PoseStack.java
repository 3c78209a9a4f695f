// Stand-in for Blaze3D's PoseStack, written from this project's callers.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
	public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {}
	private final ArrayDeque<Pose> stack = new ArrayDeque<>();
	public PoseStack() { stack.add(new Pose(new Matrix4f(), new Matrix3f())); }
	public void m_85836_() { Pose p = m_85850_(); stack.add(new Pose(new Matrix4f(p.m_252922_()), new Matrix3f(p.m_252943_()))); }
	public void m_85849_() { stack.removeLast(); }
	public Pose m_85850_() { return stack.getLast(); }
	public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }
	public void m_252880_(float x, float y, float z) { m_85850_().m_252922_().translate(x, y, z); }
	/**
	 * Minecraft leaves normals alone for a positive uniform scale and renormalises otherwise; this
	 * stub simply divides by each factor.
	 */
	public void m_85841_(float x, float y, float z) { m_85850_().m_252922_().scale(x, y, z); m_85850_().m_252943_().scale(1 / x, 1 / y, 1 / z); } // normals: inverse scale
	public void m_252781_(Quaternionf q) { m_85850_().m_252922_().rotate(q); m_85850_().m_252943_().rotate(q); }
}
