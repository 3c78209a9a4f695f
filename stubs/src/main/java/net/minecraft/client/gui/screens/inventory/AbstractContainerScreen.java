// Stand-in for Minecraft's AbstractContainerScreen, written from this project's callers.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;
	protected final T f_97732_;
	private Slot hovered;
	public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); f_97732_ = menu; }
	@Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }
	protected abstract void m_7286_(GuiGraphics graphics, float partial, int mouseX, int mouseY);
	/**
	 * Draws nothing here; Minecraft's draws the title and inventory labels.
	 */
	protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {}
	/**
	 * No hovered-slot highlight is drawn, unlike Minecraft.
	 */
	@Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partial) {
		m_7286_(graphics, partial, mouseX, mouseY);
		hovered = null;
		for (Slot slot : f_97732_.f_38839_) {
			int x = f_97735_ + slot.f_40220_, y = f_97736_ + slot.f_40221_;
			graphics.m_280480_(slot.m_7993_(), x, y);
			if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) hovered = slot;
		}
		// Labels are drawn relative to the screen's corner.
		graphics.m_280168_().m_85836_();
		graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
		m_280003_(graphics, mouseX, mouseY);
		graphics.m_280168_().m_85849_();
		graphics.m_280480_(f_97732_.m_142621_(), mouseX - 8, mouseY - 8);
	}
	protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
		// Only the stack's name is shown, where Minecraft shows its full tooltip lines.
		if (hovered != null && hovered.m_6657_() && f_97732_.m_142621_().m_41619_()) graphics.m_280557_(f_96547_, hovered.m_7993_().m_41786_(), mouseX, mouseY);
	}
}
