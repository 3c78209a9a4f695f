// Stand-in for Minecraft 1.20.1 Fluids, written from this project's callers.
package net.minecraft.world.level.material;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class Fluids {
	/**
	 * No flowing water or flowing lava fluid is registered here, unlike Minecraft.
	 */
	public static final Fluid f_76191_ = reg("empty", () -> Blocks.f_50016_),
		f_76193_ = reg("water", () -> Blocks.f_49990_),
		f_76195_ = reg("lava", () -> Blocks.f_49991_);
	private static Fluid reg(String id, Supplier<Block> b) { return Registry.m_122961_(BuiltInRegistries.f_257020_, new ResourceLocation(id), new Fluid(b)); }
}
