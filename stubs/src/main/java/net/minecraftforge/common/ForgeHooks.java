// Stand-in for Forge's ForgeHooks, written from this project's callers.
package net.minecraftforge.common;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.level.*;

/**
 * A break gives 0 rather than the event's XP; adventure-mode and held-item checks are skipped.
 */
public class ForgeHooks {
	public static int onBlockBreakEvent(Level level, GameType gameType, ServerPlayer player, BlockPos pos) {
		return gameType == GameType.SPECTATOR || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, player)) ? -1 : 0;
	}
	public static boolean onTravelToDimension(Entity entity, ResourceKey<Level> dimension) { return !MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(entity)); }
}
