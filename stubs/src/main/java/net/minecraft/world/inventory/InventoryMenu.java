// Stand-in for Minecraft's InventoryMenu, written from this project's callers.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class InventoryMenu extends AbstractContainerMenu {
	public InventoryMenu(Inventory inventory, boolean active, Player owner) {
		super(null, 0);
		// There are only 36 inventory slots here, hotbar first, while Minecraft's menu also has
		// crafting, armor and offhand slots.
		for (int i = 0; i < 36; i++) m_38897_(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
	}
	public boolean m_6875_(Player a) { return true; }
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = f_38839_.get(index);
		if (!slot.m_6657_()) return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_(), before = stack.m_41777_();
		if (!(index < 9 ? m_38903_(stack, 9, 36, false) : m_38903_(stack, 0, 9, false))) return ItemStack.f_41583_;
		if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
		return before;
	}
}
