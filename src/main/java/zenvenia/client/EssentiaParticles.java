package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import tc4revival.client.ClientFocusEffects;
import tc4revival.client.TCRenderTypes;

import zenvenia.vat.BodyNetwork;

// Client-side essentia motes: a rising spray below a vat taking in essentia, and
// wisps that home in on a dynamo. They are purely cosmetic and are dropped when
// the level changes.
@Mod.EventBusSubscriber(modid = "thaumichorizons", value = Dist.CLIENT)
public final class EssentiaParticles {
	private static final ResourceLocation ATLAS = ResourceLocation.parse("thaumcraft:textures/misc/particles.png");
	// Upper bound on live motes; no new ones spawn while it is reached.
	private static final int MAX_PARTICLES = 4096;
	// Distance-squared cap (32 blocks) beyond which newly requested motes are not
	// spawned.
	private static final double MAX_DIST_SQR = 32.0 * 32.0;

	// One particle. position/velocity are integrated at the client tick;
	// prevPosition is the position at the previous tick, interpolated for rendering.
	private static final class Particle {
		// With a target the mote homes in on it and shrinks near the end; without
		// one it rises and grows.
		/** Destination, or null for a rising mote. */
		final Vec3 target;
		/**
		 * Player tick count at spawn, used to offset each mote's pulse.
		 */
		final int phase;
		final int maxAge;
		/** Colour channels: the given colour, darkened by up to a fifth per channel. */
		final float red;
		final float green;
		final float blue;
		/** Render-interpolation position, one client tick behind. */
		Vec3 prevPosition;
		/** Current position at the latest client tick. */
		Vec3 position;
		Vec3 velocity;
		float scale;
		int age;

		/**
		 * A positive startDelay makes age negative. The mote is then neither moved nor drawn until
		 * age reaches 1.
		 */
		Particle(Vec3 start, Vec3 target, int startDelay, int color, int animTicks, RandomSource rand) {
			this.target = target;
			this.prevPosition = start;
			this.position = start;
			this.phase = animTicks;
			this.age = -startDelay;
			// Lifetime is 20 to 39 ticks. A homing mote may end earlier.
			this.maxAge = 20 + rand.m_188503_(20);
			// Starting scale is between 0.27 and 0.33.
			this.scale = 0.3F * (1.0F + 0.1F * Mth.m_14031_(animTicks / 2.0F));
			this.red = darken(color >> 16, rand);
			this.green = darken(color >> 8, rand);
			this.blue = darken(color, rand);
			this.velocity = target == null
				? new Vec3(0.0D, 0.025D + 0.002D * Mth.m_14031_(animTicks / 3.0F), 0.0D)
				// Homing motes start with an upward kick and a slight sideways wobble.
				: new Vec3(
					0.003D * Mth.m_14031_(animTicks / 4.0F) + 0.002D * rand.m_188583_(),
					0.100D + 0.002D * Mth.m_14031_(animTicks / 3.0F),
					0.003D * Mth.m_14031_(animTicks / 2.0F) + 0.002D * rand.m_188583_());
		}

		private static float darken(int channel, RandomSource rand) {
			// Takes the low byte of the shifted colour and scales it by 0.8 to 1.0. For example,
			// 0xFF gives 0.8 to 1.0.
			return ((channel & 0xFF) / 255.0F) * (0.8F + 0.2F * rand.m_188501_());
		}

		/** Advances one client tick. Returns whether the particle is finished. */
		boolean expired() {
			this.prevPosition = this.position;
			this.age += 1;
			// prevPosition was just set to position, so a delayed mote does not jump when it first
			// appears.
			if (this.age <= 0) return false;
			if (this.age > this.maxAge) return true;

			if (this.target == null) {
				// Without a target the mote drifts upward, slows and grows.
				this.velocity = this.velocity.m_82520_(0.0D, 0.00125D, 0.0D);
				this.position = this.position.m_82549_(this.velocity);
				this.velocity = this.velocity.m_82490_(0.985D);
				// Growth compounds at 1.05 per tick, about 6.7 times the size after 39 ticks.
				this.scale *= 1.05F;
				return false;
			}

			// Move, then steer toward the target: the velocity is damped and clamped,
			// and a pull of fixed strength is added that grows once within a block.
			// The mote shrinks within two blocks and ends when too small or arrived.
			this.position = this.position.m_82549_(this.velocity);
			Vec3 toTarget = this.target.m_82546_(this.position);
			double dist = toTarget.m_82553_();
			if (dist < 2.0D) {
				this.scale *= 0.98F;
			}
			// Within two blocks, a 0.3 scale drops below 0.2 after about 20 ticks. The distance
			// floor also keeps the pull below from dividing by zero.
			if (this.scale < 0.2F || dist < 0.00001D) {
				return true;
			}
			this.velocity = new Vec3(
				Mth.m_14008_(this.velocity.f_82479_ * 0.985D, -0.05D, 0.05D),
				Mth.m_14008_(this.velocity.f_82480_ * 0.985D, -0.05D, 0.05D),
				Mth.m_14008_(this.velocity.f_82481_ * 0.985D, -0.05D, 0.05D))
				.m_82549_(toTarget.m_82490_(0.01D / (dist * Math.min(1.0D, dist))));
			return false;
		}
	}

	private static final ArrayList<Particle> particles = new ArrayList<>();
	private static ClientLevel current;

	// --- Acquisition and lifecycle ---

	/** Drops all motes on a level change and checks that the device is within 32 blocks of the player. */
	private static boolean nearby(BlockPos device) {
		var mc = Minecraft.m_91087_();
		// Also checked here because a spawn request can arrive before the client tick has seen the
		// new level.
		if (current != mc.f_91073_) {
			particles.clear();
			current = mc.f_91073_;
		}
		return current != null && mc.f_91074_ != null
			&& mc.f_91074_.m_20238_(device.m_252807_()) <= MAX_DIST_SQR;
	}

	/**
	 * Spawns a spray of rising motes around a spot below the vat controller,
	 * staggered over a few ticks.
	 */
	public static void vat(BodyNetwork.VatIntake event) {
		// Motes are spawned only when the event's dimension matches the current level's.
		if (!nearby(event.controller()) || !current
			.m_46472_().m_135782_().equals(event.dimension())) return;
		RandomSource rand = current.f_46441_;
		Vec3 base = event.controller().m_252807_().m_82520_(0.0D, -2.5D, 0.0D);
		int animTicks = Minecraft.m_91087_().f_91074_.f_19797_;
		// Up to 10 motes, delayed 2, 4 and so on up to 20 ticks. The loop stops early at the cap.
		for (int i = 0; i < 10 && particles.size() < MAX_PARTICLES; i++) {
			// Spread within ±0.75 horizontally, 2.5 below the controller's centre.
			Vec3 at = base.m_82520_(1.5D * (rand.m_188501_() - 0.5D), 0.0D, 1.5D * (rand.m_188501_() - 0.5D));
			particles.add(new Particle(at, null, 2 * i + 2, event.color(),
				animTicks, rand));
		}
	}

	/** Spawns one mote just below {@code pos} that homes in on its centre. */
	public static void dynamo(BlockPos pos, int color) {
		if (!nearby(pos) || particles.size() >= MAX_PARTICLES) return;
		Vec3 target = pos.m_252807_();
		particles.add(new Particle(target.m_82520_(0.0D, -0.5D, 0.0D), target, 0, color,
			Minecraft.m_91087_().f_91074_.f_19797_, current.f_46441_));
	}

	// --- The drift ---

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		var mc = Minecraft.m_91087_();
		if (current != mc.f_91073_) {
			particles.clear();
			current = mc.f_91073_;
		}
		// Motes don't move while the game is paused.
		if (mc.m_91104_()) return;
		// expired() advances each mote by one tick, so this both moves the motes and removes the
		// finished ones.
		particles.removeIf(Particle::expired);
	}

	// --- Render ---

	@SubscribeEvent
	public static void render(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || particles.isEmpty()) return;
		var mc = Minecraft.m_91087_();
		// Skip motes from a level that is no longer the current one.
		if (mc.f_91073_ != current) return;

		MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
		RenderType type = TCRenderTypes.softParticle(ATLAS);
		com.mojang.blaze3d.vertex.VertexConsumer out = TCRenderTypes.buffer(buffers, type);

		Camera camera = event.getCamera();
		PoseStack pose = event.getPoseStack();
		for (Particle p : particles) {
			// Motes still waiting out their delay are not drawn.
			if (p.age < 0) continue;
			Vec3 pos = p.prevPosition.m_165921_(p.position, event.getPartialTick()).m_82546_(camera.m_90583_());
			pose.m_85836_();
			pose.m_85837_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
			pose.m_252781_(camera.m_253121_());
			// The size pulses by ±25% with a period of 10π, about 31 ticks.
			float s = 0.1F * p.scale * (1.0F + 0.25F * Mth.m_14031_((p.age - p.phase) / 5.0F));
			// Draws a 1/16-square region of the atlas at half alpha.
			ClientFocusEffects.quad(out, pose.m_85850_().m_252922_(), s,
				9.0F / 16.0F, 1.0F / 16.0F, 10.0F / 16.0F, 2.0F / 16.0F,
				p.red, p.green, p.blue, 0.5F, 15728880);
			pose.m_85849_();
		}
		// The batch is ended here, so the motes are drawn at this stage.
		TCRenderTypes.endBatch(buffers, type);
	}
}
