// Stand-in for Minecraft's MultiBufferSource (ended batches keep their vertices), written from this project's callers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, Batch> open = new LinkedHashMap<>();
		public final List<Batch> drawn = new ArrayList<>();
		/**
		 * Every type's batch stays open here; Minecraft's ends the previous non-fixed batch when
		 * the type changes.
		 */
		public VertexConsumer m_6299_(RenderType type) { return open.computeIfAbsent(type, Batch::new); }
		public void m_109912_(RenderType type) { Batch b = open.remove(type); if (b != null && !b.vertices.isEmpty()) drawn.add(b); }
		public void m_109911_() { for (RenderType t : List.copyOf(open.keySet())) m_109912_(t); }
	}
	// A batch (Blaze3D's BufferBuilder) keeps each vertex's position, colour, uv and light.
	final class Batch implements VertexConsumer {
		public record Vertex(float x, float y, float z, int argb, float u, float v, int light) {}
		public final RenderType type;
		public final List<Vertex> vertices = new ArrayList<>();
		private float x, y, z, u, v;
		private int argb = -1, light;
		Batch(RenderType type) { this.type = type; }
		public VertexConsumer m_5483_(double x, double y, double z) { this.x = (float) x; this.y = (float) y; this.z = (float) z; return this; }
		public VertexConsumer m_6122_(int r, int g, int b, int a) { argb = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255; return this; }
		public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }
		public VertexConsumer m_85969_(int light) { this.light = light; return this; }
		public void m_5752_() { vertices.add(new Vertex(x, y, z, argb, u, v, light)); argb = -1; }
	}
}
