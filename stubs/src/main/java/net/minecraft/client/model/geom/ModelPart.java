// Stand-in for Minecraft's ModelPart (boxes drawn as quads into the consumer), written from this project's callers.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

// Each box: x, y, z, width, height, depth, u, v, mirror (1 or 0); every face shows the box's u, v rectangle.
public record ModelPart(List<float[]> boxes, PartPose pose, int texW, int texH, Collection<ModelPart> children) {
	// Per face, its four corners: bit 0 = x max, bit 1 = y max, bit 2 = z max.
	private static final int[][] FACES = {{5, 4, 0, 1}, {3, 2, 6, 7}, {4, 0, 2, 6}, {0, 1, 3, 2}, {1, 5, 7, 3}, {5, 4, 6, 7}};
	public void m_104306_(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
		pose.m_85836_();
		pose.m_252880_(this.pose.x() / 16, this.pose.y() / 16, this.pose.z() / 16);
		pose.m_252781_(new Quaternionf().rotationZYX(this.pose.zRot(), this.pose.yRot(), this.pose.xRot()));
		for (float[] c : boxes) for (int[] face : FACES) for (int i = 0; i < 4; i++) {
			int k = face[i];
			out.m_252986_(pose.m_85850_().m_252922_(), (c[0] + (k & 1) * c[3]) / 16, (c[1] + (k >> 1 & 1) * c[4]) / 16, (c[2] + (k >> 2) * c[5]) / 16).m_85950_(r, g, b, a)
					.m_7421_((c[6] + ((i == 1 || i == 2) != (c[8] != 0) ? c[3] : 0)) / texW, (c[7] + (i < 2 ? 0 : c[4])) / texH).m_86008_(overlay).m_85969_(light).m_5752_();
		}
		for (ModelPart child : children) child.m_104306_(pose, out, light, overlay, r, g, b, a);
		pose.m_85849_();
	}
}
