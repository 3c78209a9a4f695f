// Stand-in for Minecraft's ServerPlayerGameMode, written from this project's callers.
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ServerPlayerGameMode {
	final ServerPlayer player;
	GameType mode = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer p) { player = p; }

	public GameType m_9290_() { return mode; }
	public boolean m_143473_(GameType t) {
		if (t == mode) return false;
		mode = t;
		var a = player.m_150110_();
		a.f_35937_ = t == GameType.CREATIVE;
		a.f_35934_ = a.f_35937_ || t == GameType.SPECTATOR;
		a.f_35938_ = t == GameType.SURVIVAL || t == GameType.CREATIVE;
		return true;
	}

	// useItem: the held item's use; its result replaces the stack in that hand
	public InteractionResult m_6261_(ServerPlayer p, Level level, ItemStack stack, InteractionHand hand) {
		// Unlike the real method, an item on cooldown is still used.
		if (mode == GameType.SPECTATOR) return InteractionResult.PASS;
		InteractionResultHolder<ItemStack> r = stack.m_41720_().m_7203_(level, p, hand);
		p.m_21008_(hand, r.m_19095_());
		return r.m_19089_();
	}

	// useItemOn: the block's use unless the player sneaks with an item in hand, then the item's useOn
	public InteractionResult m_7179_(ServerPlayer p, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		// Only this hand counts; the real check looks at both hands.
		if (!p.m_6144_() || stack.m_41619_()) {
			InteractionResult r = level.m_8055_(hit.m_82425_()).m_60734_().m_6227_(level.m_8055_(hit.m_82425_()), level, hit.m_82425_(), p, hand, hit);
			if (r.m_19077_()) return r;
		}
		return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(new UseOnContext(p, hand, hit));
	}
}
