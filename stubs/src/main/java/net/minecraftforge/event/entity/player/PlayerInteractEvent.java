// Stand-in for Forge's PlayerInteractEvent, written from this project's callers.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerInteractEvent extends PlayerEvent {
	private InteractionHand hand;
	public InteractionResult result = InteractionResult.PASS;
	PlayerInteractEvent(Player player, InteractionHand hand) { super(player); this.hand = hand; }
	public ItemStack getItemStack() { return getEntity().m_21120_(hand); }
	public Level getLevel() { return getEntity().m_9236_(); }
	public void setCancellationResult(InteractionResult result) { this.result = result; }

	@Cancelable
	public static class EntityInteract extends PlayerInteractEvent {
		private Entity target;
		public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand); this.target = target; }
		public Entity getTarget() { return target; }
	}
}
