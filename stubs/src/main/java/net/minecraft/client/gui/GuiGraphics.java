// Stand-in for Minecraft's GuiGraphics (it records blits, fills, text, items and tooltips), written from this project's callers.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.Minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
	public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {}
	public record Fill(int x0, int y0, int x1, int y1, int color) {}
	public record Text(String text, int x, int y, int color) {}
	public record Item(ItemStack stack, int x, int y) {}
	public record Tooltip(String text, int x, int y) {}
	public final List<Object> drawn = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	public PoseStack m_280168_() { return pose; }
	// Coordinates are recorded after the pose's translation.
	private int x(int x) { return x + (int) pose.m_85850_().m_252922_().m30(); }
	/**
	 * Only translation is applied here; scale and rotation are ignored, unlike Minecraft, which
	 * uses the whole pose matrix.
	 */
	private int y(int y) { return y + (int) pose.m_85850_().m_252922_().m31(); }
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { drawn.add(new Blit(texture, x(x), y(y), u, v, width, height, texWidth, texHeight)); }
	public void m_280480_(ItemStack stack, int x, int y) { if (!stack.m_41619_()) drawn.add(new Item(stack.m_41777_(), x(x), y(y))); }
	public int m_280488_(Font font, String text, int x, int y, int color) { drawn.add(new Text(text, x(x), y(y), color)); return x + font.m_92895_(text); }
	/**
	 * No text shadow here, unlike Minecraft's centred text.
	 */
	public void m_280653_(Font font, Component text, int x, int y, int color) { String s = text.m_6111_(); m_280488_(font, s, x - font.m_92895_(s) / 2, y, color); }
	public void m_280557_(Font font, Component text, int x, int y) { drawn.add(new Tooltip(text.m_6111_(), x(x), y(y))); }
}
