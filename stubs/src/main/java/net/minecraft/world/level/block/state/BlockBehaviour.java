// Stand-in for Minecraft 1.20.1 BlockBehaviour, written from this project's callers.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	protected final Properties f_60439_;
	protected BlockBehaviour(Properties properties) { f_60439_ = properties; }
	public InteractionResult m_6227_(BlockState a, Level b, BlockPos c, Player d, InteractionHand e, BlockHitResult f) { return InteractionResult.PASS; }
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean a) { if (state.m_155947_() && !next.m_60713_(state.m_60734_())) level.m_46747_(pos); }
	public void m_6861_(BlockState a, Level b, BlockPos c, Block d, BlockPos e, boolean f) {}
	public RenderShape m_7514_(BlockState a) { return RenderShape.MODEL; }
	/**
	 * With shape off this gives an empty shape, where Minecraft's default is always the full
	 * block.
	 */
	public VoxelShape m_5940_(BlockState a, BlockGetter b, BlockPos c, CollisionContext d) { return f_60439_.shape ? Shapes.m_83144_() : Shapes.m_83040_(); }
	public void m_7892_(BlockState a, Level b, BlockPos c, Entity d) {}
	// In place of loot tables: the block's own item (empty when it has none).
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder a) { return f_60439_.lootless ? List.of() : List.of(new ItemStack(state.m_60734_())); }
	public static class Properties {
		float destroyTime;
		boolean collision = true, occludes = true, shape = true, lootless, replaceable;
		int signal;
		Fluid fluid;
		ToIntFunction<BlockState> light = s -> 0;
		SoundType sound = SoundType.f_56742_;
		MapColor color = MapColor.f_283808_;
		public static Properties m_284310_() { return new Properties(); }
		public Properties m_60978_(float strength) { destroyTime = strength; return this; }
		/**
		 * Blast resistance is dropped here and in the one-argument form, where Minecraft's
		 * strength methods also set explosion resistance.
		 */
		public Properties m_60913_(float time, float a) { destroyTime = time; return this; }
		public Properties m_60910_() { collision = occludes = false; return this; }
		public Properties m_60955_() { occludes = false; return this; }
		public Properties m_60953_(ToIntFunction<BlockState> f) { light = f; return this; }
		public Properties m_222994_() { lootless = true; return this; }
		public Properties m_60918_(SoundType s) { sound = s; return this; }
		public Properties m_284180_(MapColor c) { color = c; return this; }
		public Properties standIn(boolean replaceable, boolean shape, Fluid fluid, int signal) { this.replaceable = replaceable; this.shape = shape; this.fluid = fluid; this.signal = signal; return this; }
	}
}
