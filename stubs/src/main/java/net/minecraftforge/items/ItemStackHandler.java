// Stand-in for Forge's ItemStackHandler, written from this project's callers.
package net.minecraftforge.items;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemStackHandler implements IItemHandlerModifiable {
	protected NonNullList<ItemStack> stacks;
	public ItemStackHandler(int size) { stacks = NonNullList.m_122780_(size, ItemStack.f_41583_); }
	public int getSlots() { return stacks.size(); }
	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }
	public int getSlotLimit(int slot) { return 64; }
	public boolean isItemValid(int slot, ItemStack stack) { return true; }

	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		// A bad slot throws the list's IndexOutOfBoundsException; Forge's throws a
		// RuntimeException naming the valid range.
		ItemStack present = stacks.get(slot);
		if (stack.m_41619_() || !isItemValid(slot, stack) || !present.m_41619_() && !ItemStack.m_150942_(stack, present)) return stack;
		int moved = Math.min(stack.m_41613_(), Math.min(getSlotLimit(slot), stack.m_41741_()) - present.m_41613_());
		if (moved <= 0) return stack;
		if (!simulate) setStackInSlot(slot, stack.m_255036_(present.m_41613_() + moved));
		return stack.m_255036_(stack.m_41613_() - moved);
	}

	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack present = stacks.get(slot);
		int taken = Math.min(amount, present.m_41613_());
		if (taken <= 0 || present.m_41619_()) return ItemStack.f_41583_;
		if (!simulate) setStackInSlot(slot, present.m_255036_(present.m_41613_() - taken));
		return present.m_255036_(taken);
	}

	/**
	 * Forge's also writes Size, which its deserializeNBT reads to resize before calling onLoad;
	 * here neither happens and the size stays.
	 */
	public CompoundTag serializeNBT() {
		ListTag items = new ListTag();
		for (int i = 0; i < stacks.size(); i++) if (!stacks.get(i).m_41619_()) {
			CompoundTag item = new CompoundTag();
			item.m_128405_("Slot", i);
			items.add(stacks.get(i).m_41739_(item));
		}
		CompoundTag tag = new CompoundTag();
		tag.m_128365_("Items", items);
		return tag;
	}

	public void deserializeNBT(CompoundTag tag) {
		stacks = NonNullList.m_122780_(stacks.size(), ItemStack.f_41583_);
		ListTag items = tag.m_128437_("Items", 10);
		for (int i = 0; i < items.size(); i++) {
			CompoundTag item = items.m_128728_(i);
			int slot = item.m_128451_("Slot");
			if (slot >= 0 && slot < stacks.size()) stacks.set(slot, ItemStack.m_41712_(item));
		}
	}

	protected void onContentsChanged(int slot) {}
}
