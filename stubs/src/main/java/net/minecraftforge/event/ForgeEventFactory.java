// Stand-in for Forge's ForgeEventFactory, written from this project's callers.
package net.minecraftforge.event;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

// Forge's crafting, destroy-item and mob-griefing events have no listener among the callers: only their defaults remain.
public class ForgeEventFactory {
	/**
	 * getMobGriefingEvent gives false for a null entity; Forge's reads the game rule.
	 */
	public static void firePlayerCraftingEvent(Player player, ItemStack crafted, Container grid) {}
	public static void onPlayerDestroyItem(Player player, ItemStack stack, InteractionHand hand) {}
	public static boolean getMobGriefingEvent(Level level, Entity entity) { return entity != null && level.m_46469_().m_46207_(GameRules.f_46132_); }
}
