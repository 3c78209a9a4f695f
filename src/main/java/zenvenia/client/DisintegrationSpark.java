/*
 * Client particle built from a sprite set. The constructor fixes an 18-tick life, a random
 * velocity and a random pinkish tint, and the tick override chooses the frame from the age.
 */
package zenvenia.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

// A short-lived, fully lit spark that steps through three sprite frames as it ages
// and shrinks to nothing by the end of its life.
final class DisintegrationSpark extends TextureSheetParticle {
	private final SpriteSet frames;

	DisintegrationSpark(ClientLevel level, double x, double y, double z, SpriteSet frames) {
		super(level, x, y, z);
		this.frames = frames;
		// An 18-tick life with a frame index of age/6 gives ages 0–5 frame 0, 6–11 frame 1, and 12
		// onward frame 2.
		this.f_107225_ = 18;
		this.f_172258_ = 0.908F;
		this.f_107219_ = false;
		// For a random value in [0,1), each component falls within ±0.125.
		this.f_107215_ = (this.f_107223_.m_188500_() - 0.5D) * 0.25D;
		this.f_107216_ = (this.f_107223_.m_188500_() - 0.5D) * 0.25D;
		this.f_107217_ = (this.f_107223_.m_188500_() - 0.5D) * 0.25D;
		// Red and blue range from 0.75 to 1.0 and green from 0.25 to 0.5.
		this.m_107253_(0.75F + this.f_107223_.m_188501_() * 0.25F, 0.25F + this.f_107223_.m_188501_() * 0.25F, 0.75F + this.f_107223_.m_188501_() * 0.25F);
		this.m_108337_(frames.m_5819_(0, 2));
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		this.m_108337_(this.frames.m_5819_(Math.min(this.f_107224_ / 6, 2), 2));
	}

	@Override
	public float m_5902_(float partialTicks) {
		// Size falls linearly to zero over the life: at age 9 with partialTicks 0 it is half of
		// f_107663_. The max keeps it from turning negative past the end.
		return this.f_107663_ * Math.max(0.0F, 1.0F - (this.f_107224_ + partialTicks) / this.f_107225_);
	}

	@Override
	public int m_6355_(float partialTicks) {
		return 15728880;
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}
}
