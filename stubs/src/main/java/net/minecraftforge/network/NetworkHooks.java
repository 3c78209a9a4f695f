// Stand-in for Forge's NetworkHooks, written from this project's callers.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraftforge.fml.*;

public class NetworkHooks {
	private static int counter;
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) { openScreen(player, provider, buf -> buf.m_130064_(pos)); }
	// The server menu, then (for the local player) the client menu from the extra data and its screen.
	public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
		if (player.f_36096_ != player.f_36095_) player.m_6915_();
		// One counter shared by all players here; vanilla keeps one per player.
		counter = counter % 100 + 1;
		AbstractContainerMenu menu = provider.m_7208_(counter, player.m_150109_(), player);
		if (menu == null) return;
		// Forge's also calls initMenu and posts PlayerContainerEvent.Open; here neither happens.
		player.f_36096_ = menu;
		Minecraft mc = Minecraft.m_91087_();
		if (StandInHost.current() == null || StandInHost.current().player() != player || mc == null || mc.f_91074_ == null) return;
		FriendlyByteBuf buf = new FriendlyByteBuf();
		extraData.accept(buf);
		mc.f_91074_.f_36096_ = menu.standInRemote = menu.m_6772_().create(counter, mc.f_91074_.m_150109_(), buf);
		MenuScreens.standInOpen(menu.standInRemote, provider.m_5446_());
	}
}
