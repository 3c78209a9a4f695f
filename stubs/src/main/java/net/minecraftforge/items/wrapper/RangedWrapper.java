// Stand-in for Forge's RangedWrapper, written from this project's callers.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.*;
import net.minecraftforge.items.*;

public class RangedWrapper implements IItemHandlerModifiable {
	private IItemHandlerModifiable handler;
	private int min, max;
	public RangedWrapper(IItemHandlerModifiable handler, int minSlot, int maxSlotExclusive) { this.handler = handler; min = minSlot; max = maxSlotExclusive; }
	public int getSlots() { return max - min; }
	/**
	 * Out-of-range slots reach the inner handler here; Forge's returns empty, the input, 0 or
	 * false for them.
	 */
	public ItemStack getStackInSlot(int slot) { return handler.getStackInSlot(slot + min); }
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return handler.insertItem(slot + min, stack, simulate); }
	public ItemStack extractItem(int slot, int amount, boolean simulate) { return handler.extractItem(slot + min, amount, simulate); }
	public void setStackInSlot(int slot, ItemStack stack) { handler.setStackInSlot(slot + min, stack); }
	public int getSlotLimit(int slot) { return handler.getSlotLimit(slot + min); }
	public boolean isItemValid(int slot, ItemStack stack) { return handler.isItemValid(slot + min, stack); }
}
