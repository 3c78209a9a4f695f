// Stand-in for Minecraft's ParticleType, written from this project's callers.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	protected ParticleType(boolean overrideLimiter) { } // the render limit is not modelled
}
