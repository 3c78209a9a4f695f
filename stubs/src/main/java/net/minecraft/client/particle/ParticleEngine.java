// Stand-in for Minecraft's ParticleEngine and ParticleProvider, written from this project's callers.
package net.minecraft.client.particle;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public class ParticleEngine {
	public interface ParticleProvider<T extends ParticleOptions> { Particle m_6966_(T type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz); }
	public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> m_107419_(SpriteSet sprites); }
	// The sprites its particle file lists, picked by age.
	record Sprites(List<SpriteSet.TextureAtlasSprite> list) implements SpriteSet {
		public SpriteSet.TextureAtlasSprite m_5819_(int age, int lifetime) { return list.isEmpty() ? new SpriteSet.TextureAtlasSprite(ResourceLocation.parse("minecraft:missingno")) : list.get(Math.min(list.size() - 1, age * (list.size() - 1) / Math.max(1, lifetime))); }
	}
	// A vanilla type's particle: it drifts with the speed it was given.
	public static final class Plain extends TextureSheetParticle {
		public final ParticleOptions options;
		Plain(ParticleOptions o, ClientLevel l, double x, double y, double z, double dx, double dy, double dz) { super(l, x, y, z); options = o; f_107215_ = dx; f_107216_ = dy; f_107217_ = dz; }
		public ParticleRenderType m_7556_() { return ParticleRenderType.f_107431_; }
	}
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final Map<ParticleType<?>, Sprites> sprites = new HashMap<>();
	public final List<Particle> particles = new ArrayList<>();

	public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }
	public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		Sprites set = new Sprites(new ArrayList<>());
		sprites.put(type, set);
		providers.put(type, registration.m_107419_(set));
	}
	@SuppressWarnings("unchecked")
	public void m_107370_(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) {
		ClientLevel level = Minecraft.m_91087_().f_91073_;
		var provider = (ParticleProvider<ParticleOptions>) providers.get(o.m_6012_());
		// A type with no provider still gets a drifting particle here, where Minecraft creates
		// none.
		Particle p = level == null ? null : provider == null ? new Plain(o, level, x, y, z, dx, dy, dz) : provider.m_6966_(o, level, x, y, z, dx, dy, dz);
		// No cap on live particles here, unlike Minecraft's limit per render group.
		if (p != null) particles.add(p);
	}
	public void m_107388_() { for (Particle p : List.copyOf(particles)) p.m_5989_(); particles.removeIf(p -> p.f_107220_); }
	public void standInRender(Camera camera, float partial, MultiBufferSource buffers) {
		for (Particle p : particles) p.m_5744_(buffers.m_6299_(RenderType.standIn(p.m_7556_().name(), ResourceLocation.parse("minecraft:textures/atlas/particles.png"))), camera, partial);
	}
	public void standInReload(ResourceManager resources) {
		sprites.forEach((type, set) -> {
			ResourceLocation id = BuiltInRegistries.f_257034_.m_7981_(type);
			set.list().clear();
			resources.m_213713_(ResourceLocation.fromNamespaceAndPath(id.m_135827_(), "particles/" + id.m_135815_() + ".json")).ifPresent(r -> {
				try (Reader in = r.m_215508_()) { JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("textures").forEach(e -> set.list().add(new SpriteSet.TextureAtlasSprite(ResourceLocation.parse(e.getAsString())))); }
				catch (IOException e) { throw new UncheckedIOException(e); }
			});
		});
	}
}
