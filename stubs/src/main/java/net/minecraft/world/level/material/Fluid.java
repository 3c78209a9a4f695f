// Stand-in for Minecraft 1.20.1 Fluid, written from this project's callers.
package net.minecraft.world.level.material;

import java.util.function.*;
import net.minecraft.world.level.block.*;

public class Fluid {
	/**
	 * One state per fluid here, with no level or falling property.
	 */
	FluidState state = new FluidState(this);
	final Supplier<Block> block;
	public Fluid(Supplier<Block> b) { block = b; }
	public FluidState m_76145_() { return state; }
}
