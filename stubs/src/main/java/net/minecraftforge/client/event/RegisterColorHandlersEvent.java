// Stand-in for Forge's RegisterColorHandlersEvent, written from this project's callers.
package net.minecraftforge.client.event;

import net.minecraft.client.color.block.*;
import net.minecraft.client.color.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public abstract class RegisterColorHandlersEvent extends Event {
	public static class Block extends RegisterColorHandlersEvent {
		private final BlockColors colors;
		public Block(BlockColors colors) { this.colors = colors; }
		public void register(BlockColors.BlockColor color, net.minecraft.world.level.block.Block... blocks) { colors.m_92589_(color, blocks); }
	}
	public static class Item extends RegisterColorHandlersEvent {
		private final ItemColors colors;
		public Item(ItemColors colors) { this.colors = colors; }
		public void register(ItemColors.ItemColor color, ItemLike... items) { colors.m_92689_(color, items); }
	}
}
