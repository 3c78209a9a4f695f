/*
 * Client-only link between three key bindings, the local player and BodyNetwork packets. The
 * mappings are never assigned in this class, but tick dereferences them, so they must be set
 * before the first client tick. The two handlers place vat icons into the matching open VatMenu
 * and store synced self-infusion data on the player.
 */
package zenvenia.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import zenvenia.vat.BodyNetwork;
import zenvenia.vat.SelfInfusions;
import zenvenia.vat.VatMenu;

@Mod.EventBusSubscriber(modid = "thaumichorizons", value = Dist.CLIENT)
public final class BodyKeys {
	public static KeyMapping FINGERS;
	public static KeyMapping CLIMB;
	public static KeyMapping INVISIBLE;

	// Passes vat icon updates to the matching open vat menu.
	public static void vat(BodyNetwork.VatIcons packet) {
		var player = Minecraft.m_91087_().f_91074_;
		// Comparing f_38840_ with the packet's container drops icons meant for a closed or
		// different menu.
		if (player != null && player.f_36096_ instanceof VatMenu menu && menu.f_38840_ == packet.container()) {
			menu.icons(packet);
		}
	}

	// Stores the synced self-infusion data on the local player.
	public static void receive(CompoundTag data) {
		var player = Minecraft.m_91087_().f_91074_;
		// If there is no player or the tag is null, the stored data stays unchanged.
		if (player != null && data != null) player.getPersistentData().m_128365_(
			SelfInfusions.DATA, data.m_6426_());
	}

	// --- The player's own bindings ---

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent event) {
		// Acts once per client tick, at the END phase.
		if (event.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.m_91087_();
		// Each loop drains every queued press, so two presses in one tick send two actions;
		// presses made with no player or while f_91080_ is set are consumed but not sent. Action
		// ids: 0 climb, 1 invisible, 2 fingers.
		while (CLIMB.m_90859_()) if (mc.f_91074_ != null && mc.f_91080_ == null)
			BodyNetwork.CHANNEL.sendToServer(new BodyNetwork.Action(0));
		while (INVISIBLE.m_90859_()) if (mc.f_91074_ != null && mc.f_91080_ == null)
			BodyNetwork.CHANNEL.sendToServer(new BodyNetwork.Action(1));
		while (FINGERS.m_90859_()) if (mc.f_91074_ != null && mc.f_91080_ == null)
			BodyNetwork.CHANNEL.sendToServer(new BodyNetwork.Action(2));
	}
}
