// Stand-in for Minecraft's FluidTags, written from this project's callers.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.material.*;

public final class FluidTags {
	public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(Registries.f_256808_, new ResourceLocation("water")),
		f_13132_ = TagKey.m_203882_(Registries.f_256808_, new ResourceLocation("lava"));
}
