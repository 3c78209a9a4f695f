// Stand-in for Minecraft 1.20.1 Slot, written from this project's callers.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

/**
 * Unlike Minecraft's Slot, this one gets no menu index when it is added to a menu.
 */
public class Slot {
	int slot;
	public final Container f_40218_;
	public final int f_40220_, f_40221_;
	public Slot(Container container, int s, int x, int y) { f_40218_ = container; slot = s; f_40220_ = x; f_40221_ = y; }
	public boolean m_5857_(ItemStack a) { return true; }
	public boolean m_8010_(Player a) { return true; }
	public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
	public boolean m_6657_() { return !m_7993_().m_41619_(); }
	public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); }
	public void m_6654_() { f_40218_.m_6596_(); }
	public void m_142406_(Player a, ItemStack b) { m_6654_(); }
	public int m_6641_() { return f_40218_.m_6893_(); }
	public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }
	public ItemStack m_6201_(int count) { return f_40218_.m_7407_(slot, count); }
}
