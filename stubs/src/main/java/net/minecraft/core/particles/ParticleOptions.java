// Stand-in for Minecraft's ParticleOptions, written from this project's callers.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> m_6012_();
}
