// Stand-in for Minecraft's MenuScreens, written from this project's callers.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> { U m_96214_(T menu, Inventory inventory, Component title); }
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
	/**
	 * A repeat registration for a type silently replaces the earlier one here, unlike Minecraft,
	 * which throws.
	 */
	public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) { SCREENS.put(type, constructor); }
	@SuppressWarnings("unchecked")
	public static void standInOpen(AbstractContainerMenu menu, Component title) {
		Minecraft mc = Minecraft.m_91087_();
		var c = (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(menu.m_6772_());
		if (c != null) mc.m_91152_(c.m_96214_(menu, mc.f_91074_.m_150109_(), title));
	}
	public static void standInClear() { SCREENS.clear(); }
}
