// Stand-in for Minecraft's Inventory, written from this project's callers.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_), f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_), f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player p) { f_35978_ = p; }

	public boolean m_36054_(ItemStack s) {
		// Stacks merge into main slots in index order, while Minecraft's Inventory tries the
		// selected hotbar slot and the offhand first.
		for (ItemStack o : f_35974_) if (!o.m_41619_() && ItemStack.m_150942_(o, s)) { int n = Math.min(s.m_41613_(), o.m_41741_() - o.m_41613_()); o.m_41769_(n); s.m_41774_(n); }
		for (int i = 0; i < 36 && !s.m_41619_(); i++) if (f_35974_.get(i).m_41619_()) f_35974_.set(i, s.m_41620_(s.m_41613_()));
		return s.m_41619_();
	}

	NonNullList<ItemStack> part(int i) { return i < 36 ? f_35974_ : i < 40 ? f_35975_ : f_35976_; }
	int index(int i) { return i < 36 ? i : i < 40 ? i - 36 : 0; }

	public int m_6643_() { return 41; }
	public boolean m_7983_() { for (int i = 0; i < 41; i++) if (!m_8020_(i).m_41619_()) return false; return true; }
	public ItemStack m_8020_(int i) { return i < 0 || i > 40 ? ItemStack.f_41583_ : part(i).get(index(i)); }
	public void m_6836_(int i, ItemStack s) { part(i).set(index(i), s); }
	public ItemStack m_7407_(int i, int n) { return m_8020_(i).m_41619_() || n <= 0 ? ItemStack.f_41583_ : m_8020_(i).m_41620_(n); }
	public ItemStack m_8016_(int i) { ItemStack s = m_8020_(i); m_6836_(i, ItemStack.f_41583_); return s; }
	public void m_6596_() {}
	public boolean m_6542_(Player p) { return p == f_35978_ && p.m_6084_(); }
	public void m_6211_() { for (int i = 0; i < 41; i++) m_6836_(i, ItemStack.f_41583_); }
}
