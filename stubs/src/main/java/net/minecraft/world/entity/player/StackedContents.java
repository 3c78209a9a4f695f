// Stand-in for Minecraft's StackedContents, written from this project's callers.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class StackedContents {
	public final Map<Item, Integer> contents = new HashMap<>();

	/**
	 * Every non-empty stack is counted, including the damaged, enchanted or renamed ones that
	 * Minecraft skips.
	 */
	public void m_36466_(ItemStack s) { if (!s.m_41619_()) contents.merge(s.m_41720_(), s.m_41613_(), Integer::sum); }
}
