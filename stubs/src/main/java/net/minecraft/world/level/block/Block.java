// Stand-in for Minecraft 1.20.1 Block, written from this project's callers.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
	private static final Map<BlockState, Integer> IDS = new IdentityHashMap<>();
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;
	public Block(Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
		m_7926_(b);
		f_49792_ = b.m_61101_(BlockState::new);
		for (BlockState s : f_49792_.m_61056_()) IDS.put(s, IDS.size());
		m_49959_(f_49792_.m_61090_());
	}
	public static int m_49956_(BlockState s) { return IDS.getOrDefault(s, 0); }
	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> a) {}
	protected final void m_49959_(BlockState s) { defaultState = s; }
	public final BlockState m_49966_() { return defaultState; }
	public BlockState m_5573_(BlockPlaceContext a) { return m_49966_(); }
	public void m_6402_(Level a, BlockPos b, BlockState c, LivingEntity d, ItemStack e) {}
	public ItemStack getCloneItemStack(BlockState a, HitResult b, BlockGetter c, BlockPos d, Player e) { return new ItemStack(this); }
	public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }
	public String m_7705_() { return "block." + toString().replace(':', '.'); }
	public MutableComponent m_49954_() { return Component.m_237115_(m_7705_()); }
	/**
	 * Gives the bare registry name such as minecraft:stone, where Minecraft wraps it as
	 * Block{minecraft:stone}.
	 */
	public String toString() { return String.valueOf(BuiltInRegistries.f_256975_.m_7981_(this)); }
	public static void m_49950_(BlockState state, Level level, BlockPos pos) { m_49881_(state, level, pos, level.m_7702_(pos)); }
	/**
	 * Each drop spawns exactly at the block centre. Unlike Minecraft's popResource, there is no
	 * random offset, no doTileDrops game-rule check and no spawnAfterBreak.
	 */
	public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity be) {
		if (level instanceof ServerLevel server) for (ItemStack s : state.m_60734_().m_49635_(state, new LootParams.Builder(server).m_287289_(LootContextParams.f_81462_, be))) if (!s.m_41619_()) level.m_7967_(new ItemEntity(level, pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5, s));
	}
}
