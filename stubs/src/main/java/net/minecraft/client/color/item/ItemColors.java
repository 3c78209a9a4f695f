// Stand-in for Minecraft's ItemColors and ItemColor, written from this project's callers.
package net.minecraft.client.color.item;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemColors {
	public interface ItemColor { int m_92671_(ItemStack stack, int tintIndex); }
	private final Map<Item, ItemColor> colors = new HashMap<>();
	public int m_92676_(ItemStack stack, int tint) { ItemColor c = colors.get(stack.m_41720_()); return c == null ? -1 : c.m_92671_(stack, tint); }
	public void m_92689_(ItemColor color, ItemLike... items) { for (ItemLike i : items) colors.put(i.m_5456_(), color); }
}
