// Stand-in for Forge's ItemHandlerHelper, written from this project's callers.
package net.minecraftforge.items;

import net.minecraft.world.item.*;

public class ItemHandlerHelper {
	// Into stacks of the same item first, then into empty slots.
	public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
		// A null inventory throws here; Forge's returns the stack unchanged.
		for (int pass = 0; pass < 2; pass++)
			for (int i = 0; i < inventory.getSlots() && !stack.m_41619_(); i++) {
				ItemStack in = inventory.getStackInSlot(i);
				if (pass == 0 ? !in.m_41619_() && ItemStack.m_150942_(in, stack) : in.m_41619_()) stack = inventory.insertItem(i, stack, simulate);
			}
		return stack;
	}
}
