// Stand-in for Minecraft's Screen, written from this project's callers.
package net.minecraft.client.gui.screens;

import net.minecraft.client.*;
import net.minecraft.client.Minecraft.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
	protected final Component f_96539_;
	protected Font f_96547_;
	public int f_96543_, f_96544_;
	protected Screen(Component title) { f_96539_ = title; }
	public void m_6575_(Minecraft minecraft, int width, int height) { f_96547_ = minecraft.f_91062_; f_96543_ = width; f_96544_ = height; m_7856_(); }
	protected void m_7856_() {}
	/**
	 * One flat fill here, where Minecraft draws a gradient in a level.
	 */
	public void m_280273_(GuiGraphics graphics) { graphics.drawn.add(new GuiGraphics.Fill(0, 0, f_96543_, f_96544_, 0xC0101010)); }
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partial) {}
	public boolean m_6050_(double mouseX, double mouseY, double scroll) { return false; }
}
