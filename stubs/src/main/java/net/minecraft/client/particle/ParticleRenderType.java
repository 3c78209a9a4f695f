// Stand-in for Minecraft's ParticleRenderType, written from this project's callers.
package net.minecraft.client.particle;

public record ParticleRenderType(String name) {
	public static final ParticleRenderType f_107430_ = new ParticleRenderType("particle_sheet_opaque"), f_107431_ = new ParticleRenderType("particle_sheet_translucent");
}
