// Stand-in for Minecraft's TextureSheetParticle, written from this project's callers.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.phys.*;
import org.joml.*;

public abstract class TextureSheetParticle extends Particle {
	protected SpriteSet.TextureAtlasSprite f_108321_;
	protected float f_107663_;
	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); f_107663_ = 0.1F * (f_107223_.m_188501_() + 1); }
	protected void m_108337_(SpriteSet.TextureAtlasSprite sprite) { f_108321_ = sprite; }
	public float m_5902_(float partial) { return f_107663_; }
	@Override public void m_5744_(VertexConsumer out, Camera camera, float partial) {
		Vec3 c = camera.m_90583_();
		float s = m_5902_(partial);
		for (int i = 0; i < 4; i++) {
			float a = i < 2 ? -1 : 1, b = i == 1 || i == 2 ? 1 : -1;
			Vector3f p = camera.m_253121_().transform(new Vector3f(a * s, b * s, 0)).add((float) (f_107209_ + (f_107212_ - f_107209_) * partial - c.f_82479_), (float) (f_107210_ + (f_107213_ - f_107210_) * partial - c.f_82480_), (float) (f_107211_ + (f_107214_ - f_107211_) * partial - c.f_82481_));
			// UVs span the whole texture and alpha is always 1, unlike Minecraft's sprite region
			// and alpha field.
			out.m_5483_(p.x, p.y, p.z).m_7421_((1 - a) / 2, (1 - b) / 2).m_85950_(f_107227_, f_107228_, f_107229_, 1).m_85969_(m_6355_(partial)).m_5752_();
		}
	}
}
