// Stand-in for Minecraft's CubeListBuilder, written from this project's callers.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
	final List<float[]> boxes = new ArrayList<>();
	private int u, v;
	private boolean mirror;
	public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
	public CubeListBuilder m_171514_(int u, int v) { this.u = u; this.v = v; return this; }
	public CubeListBuilder m_171480_() { mirror = true; return this; }
	public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { boxes.add(new float[] {x, y, z, w, h, d, u, v, mirror ? 1 : 0}); return this; }
}
