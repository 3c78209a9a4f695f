// Stand-in for Forge's PlayerEvent, written from this project's callers.
package net.minecraftforge.event.entity.player;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.event.entity.living.*;

/**
 * The respawn event drops endConquered and the dimension-change event drops from and to; Forge's
 * events keep them.
 */
public class PlayerEvent extends LivingEvent {
	public PlayerEvent(Player player) { super(player); }
	public Player getEntity() { return (Player) super.getEntity(); }

	public static class Clone extends PlayerEvent {
		private Player original;
		private boolean wasDeath;
		public Clone(Player player, Player original, boolean wasDeath) { super(player); this.original = original; this.wasDeath = wasDeath; }
		public Player getOriginal() { return original; }
		public boolean isWasDeath() { return wasDeath; }
	}
	public static class PlayerLoggedInEvent extends PlayerEvent { public PlayerLoggedInEvent(Player p) { super(p); } }
	public static class PlayerRespawnEvent extends PlayerEvent { public PlayerRespawnEvent(Player p, boolean endConquered) { super(p); } }
	public static class PlayerChangedDimensionEvent extends PlayerEvent { public PlayerChangedDimensionEvent(Player p, ResourceKey<Level> from, ResourceKey<Level> to) { super(p); } }
}
