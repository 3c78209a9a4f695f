// Stand-in for the parent mod's arcane workbench, written from this project's callers.
package tc4revival.content;

import net.minecraft.world.item.*;

public class ArcaneWorkbenchBlockEntity {
	public static boolean validWand(ItemStack s) { return s.m_41720_() instanceof CastingWandItem; }
}
