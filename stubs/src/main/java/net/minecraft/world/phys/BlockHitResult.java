// Stand-in for Minecraft's BlockHitResult, written from this project's callers.
package net.minecraft.world.phys;

import net.minecraft.core.*;

/**
 * The inside flag is ignored; Minecraft's result keeps it.
 */
public class BlockHitResult extends HitResult {
	private final Direction direction;
	private final BlockPos pos;
	private boolean miss;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { super(location); this.direction = direction; this.pos = pos; }

	public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos pos) { var r = new BlockHitResult(location, direction, pos, false); r.miss = true; return r; }

	public BlockPos m_82425_() { return pos; }
	public Direction m_82434_() { return direction; }
	@Override public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
