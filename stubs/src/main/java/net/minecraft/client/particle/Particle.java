// Stand-in for Minecraft's Particle, written from this project's callers.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.util.*;

public abstract class Particle {
	protected final RandomSource f_107223_;
	protected double f_107209_, f_107210_, f_107211_, f_107212_, f_107213_, f_107214_, f_107215_, f_107216_, f_107217_;
	protected boolean f_107219_ = true, f_107220_;
	protected int f_107224_, f_107225_;
	protected float f_107227_ = 1, f_107228_ = 1, f_107229_ = 1, f_172258_ = 0.98F;
	protected Particle(ClientLevel level, double x, double y, double z) {
		f_107223_ = level.f_46441_;
		f_107209_ = f_107212_ = x; f_107210_ = f_107213_ = y; f_107211_ = f_107214_ = z;
		f_107225_ = (int) (4 / (f_107223_.m_188501_() * 0.9F + 0.1F));
	}
	/**
	 * No gravity or block collision here, unlike Minecraft, which applies both.
	 */
	public void m_5989_() {
		f_107209_ = f_107212_; f_107210_ = f_107213_; f_107211_ = f_107214_;
		if (f_107224_++ >= f_107225_) { f_107220_ = true; return; }
		f_107212_ += f_107215_; f_107213_ += f_107216_; f_107214_ += f_107217_;
		f_107215_ *= f_172258_; f_107216_ *= f_172258_; f_107217_ *= f_172258_;
	}
	public void m_107253_(float r, float g, float b) { f_107227_ = r; f_107228_ = g; f_107229_ = b; }
	/**
	 * Fixed light, where Minecraft reads the level's light at the particle.
	 */
	public int m_6355_(float partial) { return 15728880; }
	public abstract ParticleRenderType m_7556_();
	public abstract void m_5744_(VertexConsumer out, Camera camera, float partial);
}
