// Stand-in for Blaze3D's VertexConsumer, written from this project's callers.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
	VertexConsumer m_5483_(double x, double y, double z);
	VertexConsumer m_6122_(int r, int g, int b, int a);
	VertexConsumer m_7421_(float u, float v);
	VertexConsumer m_85969_(int light);
	void m_5752_();
	default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { Vector4f v = m.transform(new Vector4f(x, y, z, 1)); return m_5483_(v.x, v.y, v.z); }
	// Overlay and normals are not kept.
	default VertexConsumer m_86008_(int overlay) { return this; }
	default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { return this; }
	default VertexConsumer m_85950_(float r, float g, float b, float a) { return m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255)); }
}
