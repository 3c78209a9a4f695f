// Stand-in for Minecraft's ParticleTypes, written from this project's callers.
package net.minecraft.core.particles;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class ParticleTypes {
	/**
	 * Only five particles exist; Minecraft's registers every vanilla particle.
	 */
	public static final SimpleParticleType f_123744_ = register("flame"), f_123756_ = register("lava"), f_123760_ = register("portal"),
		f_123769_ = register("splash"), f_123806_ = register("smoke");

	private static SimpleParticleType register(String name) { return Registry.register(BuiltInRegistries.f_257034_, new ResourceLocation(name), new SimpleParticleType(false)); }
}
