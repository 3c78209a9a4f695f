// Stand-in for Forge's IClientItemExtensions, written from this project's callers.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
	default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
	// The extension the stack's item hands over (asked for on each use).
	static IClientItemExtensions of(ItemStack stack) { IClientItemExtensions[] e = {new IClientItemExtensions() {}}; stack.m_41720_().initializeClient(x -> e[0] = x); return e[0]; }
}
