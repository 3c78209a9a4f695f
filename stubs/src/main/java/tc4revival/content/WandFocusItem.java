// Stand-in for the parent mod's wand focus helpers, written from this project's callers.
package tc4revival.content;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class WandFocusItem {
	public enum Animation { WAVE, CHARGE }
	public static ItemStack attached(ItemStack wand) { CompoundTag t = wand.m_41783_(); return t == null || !t.m_128441_("focus") ? ItemStack.f_41583_ : ItemStack.m_41712_(t.m_128469_("focus")); }
	public static void attach(ItemStack wand, ItemStack focus) { wand.m_41784_().m_128365_("focus", focus.m_41739_(new CompoundTag())); }
}
