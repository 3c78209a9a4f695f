// Stand-in for Minecraft 1.20.1 BlockEntityType, written from this project's callers.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record BlockEntityType<T extends BlockEntity>(BlockEntitySupplier<? extends T> factory, Set<Block> blocks) {
	public T m_155264_(BlockPos pos, BlockState state) { return factory.m_155267_(pos, state); }
	public boolean m_155262_(BlockState state) { return blocks.contains(state.m_60734_()); }
	public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos pos, BlockState state); }
	public record Builder<T extends BlockEntity>(BlockEntitySupplier<? extends T> factory, Set<Block> blocks) {
		public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, Set.of(blocks)); }
		/**
		 * The data-fixer argument is ignored, where Minecraft keeps it in the type for upgrading
		 * saved data.
		 */
		public BlockEntityType<T> m_58966_(Object dataFixer) { return new BlockEntityType<>(factory, blocks); }
	}
}
