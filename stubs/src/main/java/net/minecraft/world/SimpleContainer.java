// Stand-in for Minecraft 1.20.1 SimpleContainer, written from this project's callers.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
	ItemStack[] items;
	public SimpleContainer(int size) { Arrays.fill(items = new ItemStack[size], ItemStack.f_41583_); }
	public int m_6643_() { return items.length; }
	public boolean m_7983_() { return Arrays.stream(items).allMatch(ItemStack::m_41619_); }
	public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_; }
	public ItemStack m_7407_(int slot, int count) { ItemStack taken = m_8020_(slot).m_41620_(count); m_6596_(); return taken; }
	public ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); if (!s.m_41619_()) items[slot] = ItemStack.f_41583_; return s; }
	public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_()); m_6596_(); }
	/**
	 * Empty here, while Minecraft's SimpleContainer notifies its registered listeners, which this
	 * stub cannot hold.
	 */
	public void m_6596_() {}
	public boolean m_6542_(Player p) { return true; }
	public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); m_6596_(); }
}
