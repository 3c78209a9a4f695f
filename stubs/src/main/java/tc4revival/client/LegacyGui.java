// Stand-in for the parent mod's legacy GUI drawing, written from this project's callers.
package tc4revival.client;

import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public class LegacyGui {
	public static void blit(GuiGraphics g, ResourceLocation tex, int x, int y, int u, int v, int w, int h) { g.m_280163_(tex, x, y, u, v, w, h, 256, 256); }
}
