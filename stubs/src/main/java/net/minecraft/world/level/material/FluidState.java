// Stand-in for Minecraft 1.20.1 FluidState, written from this project's callers.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

public final class FluidState {
	Fluid fluid;
	FluidState(Fluid f) { fluid = f; }
	public boolean m_76178_() { return fluid == Fluids.f_76191_; }
	public boolean m_76170_() { return !m_76178_(); }
	public boolean m_205070_(TagKey<Fluid> tag) { return StandInTags.contains(tag, BuiltInRegistries.f_257020_.m_7981_(fluid)); }
	/**
	 * Gives the block's default state, where Minecraft sets the liquid block's level from the
	 * fluid's amount.
	 */
	public BlockState m_76188_() { return fluid.block.get().m_49966_(); }
}
