// Stand-in for Minecraft 1.20.1 Items, written from this project's callers.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class Items {
	/**
	 * Sand and soul sand are plain items here and place nothing, unlike Minecraft, where they are
	 * block items.
	 */
	public static final Item f_41852_ = item("air", 64, null), f_42516_ = item("paper", 64, null), f_42446_ = item("bucket", 16, null),
		f_42455_ = item("milk_bucket", 1, f_42446_), f_42049_ = item("soul_sand", 64, null), f_41830_ = item("sand", 64, null);
	static { for (Block b : new Block[] { Blocks.f_50069_, Blocks.f_50493_, Blocks.f_50440_, Blocks.f_50033_, Blocks.f_50191_, Blocks.f_50034_, Blocks.f_50330_ }) reg(BuiltInRegistries.f_256975_.m_7981_(b), new BlockItem(b, new Item.Properties())); }
	static Item item(String id, int stack, Item remainder) { return reg(new ResourceLocation(id), new Item(new Item.Properties().m_41487_(stack).m_41495_(remainder))); }
	static Item reg(ResourceLocation id, Item item) { return Registry.m_122961_(BuiltInRegistries.f_257033_, id, item); }
}
