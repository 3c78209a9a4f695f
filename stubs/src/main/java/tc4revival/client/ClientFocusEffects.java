// Stand-in for the parent mod's focus effect drawing, written from this project's callers.
package tc4revival.client;

import com.mojang.blaze3d.vertex.*;
import org.joml.*;

public class ClientFocusEffects {
	public static void quad(VertexConsumer out, Matrix4f m, float half, float u0, float v0, float u1, float v1, float r, float g, float b, float a, int light) {
		for (int i = 0; i < 4; i++) {
			boolean left = i == 0 || i == 3, low = i < 2;
			out.m_252986_(m, left ? -half : half, low ? -half : half, 0).m_85950_(r, g, b, a).m_7421_(left ? u0 : u1, low ? v1 : v0).m_85969_(light).m_5752_();
		}
	}
}
