// Stand-in for Minecraft 1.20.1 BlockItem, written from this project's callers.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
	Block block;
	public BlockItem(Block b, Properties properties) { super(properties); block = b; f_41373_.put(b, this); }
	public String m_5524_() { return block.m_7705_(); }
	// Places the placement state, runs setPlacedBy, uses one item (not in creative).
	public InteractionResult m_6225_(UseOnContext use) {
		var ctx = new BlockPlaceContext(use);
		var level = ctx.m_43725_();
		var state = ctx.m_7059_() ? block.m_5573_(ctx) : null;
		if (state == null || !level.m_7731_(ctx.m_8083_(), state, 11)) return InteractionResult.FAIL;
		// Unlike Minecraft, no placement sound plays and block-entity data in the stack's tag is
		// not applied.
		block.m_6402_(level, ctx.m_8083_(), state, ctx.m_43723_(), ctx.m_43722_());
		if (ctx.m_43723_() == null || !ctx.m_43723_().m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
