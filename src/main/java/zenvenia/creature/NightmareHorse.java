/*
 * A horse variant that always counts as ender, so it inherits blink and the other ender paths. At
 * strength 90 or more inside level f_46428_ or f_46429_, it crosses to the other of the two. It
 * saves itself, spawns a copy at a landing from NightmareLanding, moves its rider and removes the
 * original, undoing the copy if the rider fails to arrive. Its tick adds movement support over
 * certain fluids and client particles while moving. On the server it counts down travelCooldown
 * and, if mob griefing allows, alters blocks at and under it.
 */
package zenvenia.creature;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

import zenvenia.Horizons;

public final class NightmareHorse extends InfusedHorse {
    /**
     * Set to 40 on each replacement and reduced once per live server tick, so a crossing cannot be
     * repeated for 40 ticks. Saved data is clamped to 0..40.
     */
    private int travelCooldown;

    public NightmareHorse(EntityType<? extends Horse> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean ender() {
        // Reads no field of this class, so refreshStats in the InfusedHorse constructor already
        // sees true and applies the ender modifiers.
        return true;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public void m_7199_(int strength) {
        // Below 90, or in any other level, the parent's blink handles the jump.
        if (strength >= 90
                && (m_9236_().m_46472_() == Level.f_46428_ || m_9236_().m_46472_() == Level.f_46429_)) {
            if (m_6254_() && m_6688_() instanceof ServerPlayer player) {
                travel(player);
            }
        } else {
            super.m_7199_(strength);
        }
    }

    public boolean travel(ServerPlayer player) {
        // Travel needs a live horse on a server level with no cooldown, carrying exactly one
        // passenger. That passenger must be this player, alive and in control, with m_6254_()
        // holding.
        if (!(m_9236_() instanceof ServerLevel source) || !m_6084_() || travelCooldown > 0
                || m_20197_().size() != 1 || m_6688_() != player || !player.m_6084_() || !m_6254_()) {
            return false;
        }

        // Maps each of the two level keys to the other; any other level yields null and travel is
        // refused.
        ResourceKey<Level> destinationKey = source.m_46472_() == Level.f_46428_
                ? Level.f_46429_
                : source.m_46472_() == Level.f_46429_ ? Level.f_46428_ : null;
        if (destinationKey == null) {
            return false;
        }

        ServerLevel destination = source.m_7654_().m_129880_(destinationKey);
        // Travel is refused when the target level is missing or already returns an entity for this
        // m_20148_(). It is also refused when the Forge travel hook vetoes either the horse or the
        // player.
        if (destination == null || destination.m_8791_(m_20148_()) != null
                || !ForgeHooks.onTravelToDimension(this, destinationKey)
                || !ForgeHooks.onTravelToDimension(player, destinationKey)) {
            return false;
        }

        // Only x and z are scaled; y is passed through unchanged. With a scale of 0.125, x = 800
        // becomes 100.
        double scale = DimensionType.m_63908_(source.m_6042_(), destination.m_6042_());
        Vec3 landing = NightmareLanding.find(destination,
                m_20185_() * scale, m_20186_(), m_20189_() * scale);
        if (landing == null) {
            return false;
        }

        CompoundTag save = new CompoundTag();
        if (!m_20223_(save)) {
            return false;
        }

        // Passengers and leash are stripped from the copy's data; the rider is moved separately
        // below.
        save.m_128473_("Passengers");
        save.m_128473_("Leash");

        NightmareHorse replacement = Horizons.NIGHTMARE.get().m_20615_(destination);
        if (replacement == null) {
            return false;
        }

        // The copy takes the saved state, then the landing position with the same rotation and
        // zero motion. Its cooldown is set so the rider cannot bounce straight back.
        replacement.m_20258_(save);
        replacement.m_7678_(landing.f_82479_, landing.f_82480_, landing.f_82481_,
                m_146908_(), m_146909_());
        replacement.m_20256_(Vec3.f_82478_);
        replacement.travelCooldown = 40;
        if (!destination.m_7967_(replacement)) {
            return false;
        }

        Vec3 origin = m_20182_();
        // The player dismounts and teleports to the landing, raised by the copy's m_6048_().
        player.m_8127_();
        player.m_8999_(destination, landing.f_82479_,
                landing.f_82480_ + replacement.m_6048_(), landing.f_82481_,
                m_146908_(), m_146909_());
        // If the player did not arrive, the copy is discarded and the player is remounted on the
        // original, which has not been removed yet.
        if (player.m_9236_() != destination) {
            replacement.m_146870_();
            player.m_7998_(this, true);
            return false;
        }

        // The original is removed only after the player has arrived. The player then rides the
        // copy and is repositioned on it.
        m_146870_();
        player.m_7998_(replacement, true);
        replacement.m_7332_(player);
        player.f_19789_ = 0.0F;

        // A power-2 explosion at the departure point, at half the horse's height, using the MOB
        // interaction.
        source.m_255391_(null, origin.f_82479_, origin.f_82480_ + m_20206_() / 2.0,
                origin.f_82481_, 2.0F, true, Level.ExplosionInteraction.MOB);
        return true;
    }

    @Override
    public void m_8119_() {
        // Runs before the parent tick, so the parent sees the adjusted motion. While m_20077_()
        // holds, vertical speed rises by 0.1 per tick, capped at 0.25. Standing above fluid tagged
        // f_13132_ instead cancels downward motion only.
        if (m_20077_()) {
            m_20334_(m_20184_().f_82479_,
                    Math.min(0.25, m_20184_().f_82480_ + 0.1), m_20184_().f_82481_);
            m_6853_(true);
            f_19789_ = 0.0F;
        } else if (m_9236_().m_6425_(m_20183_().m_7495_()).m_205070_(FluidTags.f_13132_)) {
            m_6853_(true);
            f_19789_ = 0.0F;
            if (m_20184_().f_82480_ < 0.0) {
                m_20256_(m_20184_().m_82542_(1.0, 0.0, 1.0));
            }
        }

        super.m_8119_();

        BlockPos below = m_20183_().m_7495_();
        if (m_9236_().f_46443_) {
            // Client only: three particles at the block below when m_20902_ is positive or the
            // entity has moved since last tick. The movement must have a squared measure above
            // 0.0025, a step of 0.05. The block below must also pass m_60804_.
            if (m_6084_() && (f_20902_ > 0.0F
                    || m_20182_().m_82492_(f_19854_, f_19855_, f_19856_).m_165925_() > 0.0025)
                    && m_9236_().m_8055_(below).m_60804_(m_9236_(), below)) {
                for (int i = 0; i < 3; i++) {
                    m_9236_().m_7106_(ParticleTypes.f_123744_,
                            below.m_123341_() + 0.5, below.m_123342_() + 0.5, below.m_123343_() + 0.5,
                            (f_19796_.m_188500_() - 0.5) * 0.25,
                            (f_19796_.m_188500_() - 0.5) * 0.25,
                            (f_19796_.m_188500_() - 0.5) * 0.25);
                }
            }
            return;
        }

        if (!m_6084_()) {
            return;
        }

        // The countdown comes before the griefing check, so it still runs when griefing is
        // disabled.
        if (travelCooldown > 0) {
            travelCooldown--;
        }

        if (!ForgeEventFactory.getMobGriefingEvent(m_9236_(), this)) {
            return;
        }

        // Replaces an f_50440_ block below with the default f_50493_ state using flag 3; particles
        // appear only if the change succeeded.
        if (m_9236_().m_8055_(below).m_60713_(Blocks.f_50440_)
                && m_9236_().m_7731_(below, Blocks.f_50493_.m_49966_(), 3)) {
            ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123744_,
                    below.m_123341_() + 0.5, below.m_123342_() + 0.5, below.m_123343_() + 0.5,
                    10, 0.0, 0.0, 0.0, 0.072);
        }

        // Checks the feet and head positions. Blocks holding a block entity are skipped. Blocks
        // with the f_13035_ tag, f_50033_, f_50191_ or any BushBlock are destroyed with false
        // passed.
        for (BlockPos pos : List.of(m_20183_(), m_20183_().m_7494_())) {
            BlockState state = m_9236_().m_8055_(pos);
            if (m_9236_().m_7702_(pos) != null) {
                continue;
            }

            if (state.m_204336_(BlockTags.f_13035_)
                    || state.m_60713_(Blocks.f_50033_)
                    || state.m_60713_(Blocks.f_50191_)
                    || state.m_60734_() instanceof BushBlock) {
                m_9236_().m_7471_(pos, false);
                ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123744_,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        15, 0.5, 0.5, 0.5, 0.0);
            }
        }
    }

    @Override
    public void m_7601_(BlockState state, Vec3 multiplier) {
        // Inside f_50033_ the parent is skipped, so no multiplier is applied, and f_19789_ is
        // reset instead.
        if (state.m_60713_(Blocks.f_50033_)) {
            f_19789_ = 0.0F;
        } else {
            super.m_7601_(state, multiplier);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("TravelCooldown", travelCooldown);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Clamping keeps edited or corrupt data within 0..40.
        travelCooldown = Math.max(0, Math.min(40, tag.m_128451_("TravelCooldown")));
    }
}
