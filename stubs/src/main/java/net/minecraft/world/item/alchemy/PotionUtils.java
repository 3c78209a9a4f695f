// Stand-in for Minecraft 1.20.1 PotionUtils, written from this project's callers.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.*;

public final class PotionUtils {
	public static int m_43575_(ItemStack stack) {
		// Potion effects are ignored, unlike Minecraft.
		return stack.m_41783_() != null && stack.m_41783_().m_128425_("CustomPotionColor", 99) ? stack.m_41783_().m_128451_("CustomPotionColor") : 0xF800F8;
	}
}
