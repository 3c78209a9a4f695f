// Stand-in for Forge's RegisterParticleProvidersEvent, written from this project's callers.
package net.minecraftforge.client.event;

import net.minecraft.client.particle.*;
import net.minecraft.core.particles.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterParticleProvidersEvent extends Event {
	private final ParticleEngine engine;
	public RegisterParticleProvidersEvent(ParticleEngine engine) { this.engine = engine; }
	public <T extends ParticleOptions> void registerSpecial(ParticleType<T> type, ParticleEngine.ParticleProvider<T> provider) { engine.m_107381_(type, provider); }
	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) { engine.m_107378_(type, registration); }
}
