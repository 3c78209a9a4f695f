/*
 * Saves a dying player's belongings through a worn mirror amulet. On death it finds the first
 * amulet in any curio slot, loads the linked item mirror and hands it every other inventory and
 * curio stack. If at least one stack moved, the amulet is used up, and a primordial pearl is left
 * as a permanent item at the player's position, or in the amulet's slot if that spawn fails. An
 * unusable link returns false and leaves everything in place; a missing mirror also clears the
 * link.
 */
package zenvenia.soul;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandlerModifiable;

import tc4revival.content.ItemMirrorBlockEntity;
import tc4revival.content.ItemMirrorItem;
import tc4revival.content.TCEntities;
import tc4revival.content.TCItems;
import tc4revival.content.TCSounds;

import thaumcraft.api.fx.LegacyEffects;

import zenvenia.Horizons;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "thaumichorizons")
public final class MirrorAmulet
{
	/**
	 * Highest priority so the items move before other handlers of the death event look at the
	 * inventory.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void death(LivingDeathEvent event)
	{
		if (event.getEntity() instanceof ServerPlayer player) rescue(player);
	}

	public static boolean rescue(ServerPlayer player)
	{
		var inventory = CuriosApi.getCuriosInventory(player).resolve().orElse(null);
		if (inventory == null) return false;

		for (var stacks : inventory.getCurios().values())
		{
			var handler = stacks.getStacks();
			// Only the first amulet found is tried, and its result is returned even when it fails
			// while others are worn.
			for (var slot = 0; slot < handler.getSlots(); slot++)
				if (handler.getStackInSlot(slot).m_150930_(Horizons.MIRROR_AMULET.get()))
					return rescue(player, handler, slot);
		}

		return false;
	}

	static boolean rescue(ServerPlayer player, IItemHandlerModifiable worn, int slot)
	{
		var amulet = worn.getStackInSlot(slot);
		if (!amulet.m_150930_(Horizons.MIRROR_AMULET.get())) return false;

		var destination = ItemMirrorItem.destination(amulet);
		if (destination == null) return false;

		var level = player.f_8924_.m_129880_(destination.m_122640_());
		// Targets outside the build height or the world border are rejected before any chunk is
		// loaded.
		if (level == null || level.m_151570_(destination.m_122646_())
			|| !level.m_6857_().m_61937_(destination.m_122646_()))
			return false;

		// Loads the chunk so the mirror's block entity can be looked up.
		level.m_46745_(destination.m_122646_());
		if (!(level.m_7702_(destination.m_122646_()) instanceof ItemMirrorBlockEntity mirror))
		{
			// The linked mirror is gone, so the amulet forgets its link
			for (var key : List.of("linkDimension", "linkX", "linkY", "linkZ", "dimname"))
				amulet.m_41784_().m_128473_(key);
			worn.setStackInSlot(slot, amulet);
			player.m_5661_(Component.m_237115_("tc.handmirrorerror"), false);
			return false;
		}

		var moved = false;
		player.m_6915_();
		for (var inventorySlot = 0; inventorySlot < player.m_150109_().m_6643_(); inventorySlot++)
		{
			var item = player.m_150109_().m_8020_(inventorySlot);
			// A slot is cleared only when the mirror took its stack; refused stacks stay with the
			// player.
			if (!item.m_41619_() && mirror.spawnItem(item))
			{
				player.m_150109_().m_6836_(inventorySlot, ItemStack.f_41583_);
				moved = true;
			}
		}

		var curios = CuriosApi.getCuriosInventory(player).resolve().orElse(null);
		if (curios != null)
			for (var stacks : curios.getCurios().values())
				for (var handler : List.of(stacks.getStacks(), stacks.getCosmeticStacks()))
					for (var curioSlot = 0; curioSlot < handler.getSlots(); curioSlot++)
					{
						var item = handler.getStackInSlot(curioSlot);
						// The identity check skips the amulet itself in both normal and cosmetic
						// curio slots.
						if (item != amulet && !item.m_41619_() && mirror.spawnItem(item))
						{
							handler.setStackInSlot(curioSlot, ItemStack.f_41583_);
							moved = true;
						}
					}

		// When nothing moved, the amulet is kept unused.
		if (!moved) return false;

		var pearl = new ItemStack(TCItems.PRIMORDIAL_PEARL.get());
		var pearlEntity = TCEntities.PERMANENT_ITEM.get().m_20615_(player.m_284548_());
		if (pearlEntity != null)
		{
			pearlEntity.m_32045_(pearl);
			pearlEntity.m_146884_(player.m_20182_());
			pearlEntity.m_32060_();
		}
		// The amulet slot is emptied when the pearl entity spawned; otherwise it holds the pearl
		// so the pearl is not lost.
		worn.setStackInSlot(slot, pearlEntity != null && player.m_284548_().m_7967_(pearlEntity)
			? ItemStack.f_41583_ : pearl);
		mirror.transferEvent();
		player.m_150109_().m_6596_();
		player.f_36095_.m_38946_();

		LegacyEffects.emit(player.m_9236_(), "containment", player.m_146892_(), Vec3.f_82478_,
			0xFFFFFF, 1.0F, 40, 1, 0.0F, 0.0F);
		player.m_9236_().m_5594_(null, player.m_20183_(), TCSounds.CRAFT_FAIL.get(),
			SoundSource.PLAYERS, 1.0F, 1.0F);
		return true;
	}

	private MirrorAmulet() {}
}
