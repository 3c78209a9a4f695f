// Stand-in for Minecraft 1.20.1 UseOnContext, written from this project's callers.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class UseOnContext {
	Level level;
	Player player;
	ItemStack stack;
	BlockHitResult hit;
	/**
	 * The hand is not kept, so unlike Minecraft the context cannot report which hand was used.
	 */
	public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) { this(player.m_9236_(), player, player.m_21120_(hand), hit); }
	protected UseOnContext(Level l, Player p, ItemStack s, BlockHitResult h) { level = l; player = p; stack = s; hit = h; }
	protected BlockHitResult m_43718_() { return hit; }
	public Level m_43725_() { return level; }
	public Player m_43723_() { return player; }
	public ItemStack m_43722_() { return stack; }
	public BlockPos m_8083_() { return hit.m_82425_(); }
	public Direction m_43719_() { return hit.m_82434_(); }
}
