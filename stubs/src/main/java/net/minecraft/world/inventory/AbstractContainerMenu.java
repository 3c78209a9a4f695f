// Stand-in for Minecraft 1.20.1 AbstractContainerMenu, written from this project's callers.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	public final int f_38840_;
	MenuType<?> type;
	List<DataSlot> data = new ArrayList<>();
	ItemStack carried = ItemStack.f_41583_;
	// Host-only: the client copy, kept in step by broadcastChanges.
	public AbstractContainerMenu standInRemote;
	protected AbstractContainerMenu(MenuType<?> t, int id) { type = t; f_38840_ = id; }
	public MenuType<?> m_6772_() { return type; }
	public abstract boolean m_6875_(Player player);
	public abstract ItemStack m_7648_(Player player, int index);
	protected Slot m_38897_(Slot s) { f_38839_.add(s); return s; }
	protected DataSlot m_38895_(DataSlot s) { data.add(s); return s; }
	public ItemStack m_142621_() { return carried; }
	public void m_6199_(Container c) {}
	public boolean m_5882_(ItemStack stack, Slot slot) { return true; }
	public void m_38946_() {
		var r = standInRemote;
		if (r == null) return;
		// Only slots and data are copied, so the carried stack never reaches the remote menu,
		// while Minecraft's version syncs the carried stack as well.
		for (int i = 0; i < f_38839_.size() && i < r.f_38839_.size(); i++) if (!ItemStack.m_41728_(r.f_38839_.get(i).m_7993_(), f_38839_.get(i).m_7993_())) r.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
		for (int i = 0; i < data.size() && i < r.data.size(); i++) r.data.get(i).m_6422_(data.get(i).m_6501_());
	}
	public void m_6877_(Player player) { give(player, carried); carried = ItemStack.f_41583_; }
	protected void m_150411_(Player player, Container c) { for (int i = 0; i < c.m_6643_(); i++) give(player, c.m_8016_(i)); }
	static void give(Player p, ItemStack s) { if (!s.m_41619_() && (!p.m_6084_() || !p.m_150109_().m_36054_(s))) p.m_36176_(s, false); }

	// Merges into matching stacks first, then into empty slots that accept it.
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		// In the second pass this stub keeps filling empty slots until the stack runs out, while
		// Minecraft fills only the first accepting empty slot and stops.
		for (int pass = 0; pass < 2; pass++) for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
			Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
			ItemStack in = slot.m_7993_();
			int k = pass == 0 && ItemStack.m_150942_(stack, in) ? Math.min(slot.m_5866_(in) - in.m_41613_(), stack.m_41613_()) : 0;
			if (k > 0) { in.m_41769_(k); stack.m_41774_(k); slot.m_6654_(); moved = true; }
			else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) { slot.m_5852_(stack.m_41620_(slot.m_5866_(stack))); moved = true; }
		}
		return moved;
	}

	// PICKUP (button 0 all, 1 half/one; slot -999 drops), QUICK_MOVE, THROW (0 one, 1 all), PICKUP_ALL.
	public void m_150399_(int id, int button, ClickType type, Player player) {
		// SWAP, CLONE and QUICK_CRAFT do nothing here, while Minecraft swaps with hotbar keys,
		// clones in creative mode and spreads stacks by dragging.
		Slot slot = id >= 0 && id < f_38839_.size() ? f_38839_.get(id) : null;
		if (type == ClickType.PICKUP && id == -999 && !carried.m_41619_()) player.m_36176_(carried.m_41620_(button == 0 ? carried.m_41613_() : 1), true);
		if (slot == null || !slot.m_8010_(player) && type != ClickType.PICKUP) return;
		ItemStack in = slot.m_7993_();
		if (type == ClickType.QUICK_MOVE) { ItemStack r = m_7648_(player, id); while (!r.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), r)) r = m_7648_(player, id); }
		else if (type == ClickType.THROW && carried.m_41619_() && !in.m_41619_()) { ItemStack got = slot.m_6201_(button == 0 ? 1 : in.m_41613_()); slot.m_142406_(player, got); player.m_36176_(got, true); }
		else if (type == ClickType.PICKUP) {
			int n = button == 0 ? carried.m_41613_() : 1;
			if (carried.m_41619_()) { if (!in.m_41619_() && slot.m_8010_(player)) slot.m_142406_(player, carried = slot.m_6201_(button == 0 ? in.m_41613_() : (in.m_41613_() + 1) / 2)); }
			else if (!slot.m_5857_(carried)) { if (ItemStack.m_150942_(in, carried) && slot.m_8010_(player)) { ItemStack got = slot.m_6201_(Math.min(in.m_41613_(), carried.m_41741_() - carried.m_41613_())); carried.m_41769_(got.m_41613_()); slot.m_142406_(player, got); } }
			else if (in.m_41619_()) slot.m_5852_(carried.m_41620_(Math.min(n, slot.m_5866_(carried))));
			else if (ItemStack.m_150942_(in, carried)) { int k = Math.min(n, slot.m_5866_(carried) - in.m_41613_()); if (k > 0) { in.m_41769_(k); carried.m_41774_(k); slot.m_6654_(); } }
			else if (slot.m_8010_(player) && carried.m_41613_() <= slot.m_5866_(carried)) { slot.m_5852_(carried); slot.m_142406_(player, carried = in); }
		}
		else if (type == ClickType.PICKUP_ALL) for (Slot s : f_38839_) if (carried.m_41613_() < carried.m_41741_() && !carried.m_41619_() && ItemStack.m_150942_(s.m_7993_(), carried) && s.m_8010_(player) && m_5882_(carried, s)) { ItemStack got = s.m_6201_(carried.m_41741_() - carried.m_41613_()); carried.m_41769_(got.m_41613_()); s.m_142406_(player, got); }
		if (carried.m_41619_()) carried = ItemStack.f_41583_;
	}
}
