// Stand-in for Forge's IClientItemExtensions, written from this project's callers.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

/**
 * The default custom renderer is null here; Forge's returns Minecraft's shared one.
 */
public interface IClientItemExtensions {
	default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
	// The extension the stack's item hands over, asked for once per item as Forge does.
	java.util.Map<Item, IClientItemExtensions> BY_ITEM = new java.util.HashMap<>();
	static IClientItemExtensions of(ItemStack stack) { return BY_ITEM.computeIfAbsent(stack.m_41720_(), i -> { IClientItemExtensions[] e = {new IClientItemExtensions() {}}; i.initializeClient(x -> e[0] = x); return e[0]; }); }
}
