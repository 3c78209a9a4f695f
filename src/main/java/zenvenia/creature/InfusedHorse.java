/*
 * A horse subclass for several registered types, split by ender(). Ender steeds keep the parent's
 * breeding, food, equipment, interaction, sounds and MobType, get multiplied attributes, and
 * replace one jump-strength path with blink. The other types get flat attribute bonuses, MobType
 * f_21641_ and swapped sounds, and refuse breeding and food. refreshStats runs both in the
 * constructor and after loading. modifier derives a fixed UUID per key, so applying it twice never
 * stacks.
 */
package zenvenia.creature;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;

import zenvenia.Horizons;

public class InfusedHorse extends Horse {
    public InfusedHorse(EntityType<? extends Horse> type, Level level) {
        super(type, level);
        refreshStats();
    }

    public boolean ender() {
        return m_6095_() == Horizons.ENDERSTEED.get();
    }

    /**
     * If the entity has no instance of the attribute, the bonus is silently skipped.
     */
    private void modifier(String key, Attribute attribute, double value, AttributeModifier.Operation modifierOp) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) {
            return;
        }

        // A name-based UUID is the same for the same key on every load. The check below can then
        // spot a modifier added by an earlier refreshStats call, whether from the constructor or
        // from saved data, and skip adding a second one.
        UUID id = UUID.nameUUIDFromBytes(
                ("thaumichorizons:horse_" + key).getBytes(StandardCharsets.UTF_8));
        if (instance.m_22111_(id) == null) {
            instance.m_22125_(new AttributeModifier(id, key, value, modifierOp));
        }
    }

    public void refreshStats() {
        if (ender()) {
            // MULTIPLY_BASE adds value times the base. That gives +10% speed and +25% jump, and
            // health of base plus 400%: a base of 20 becomes 100.
            modifier("ender_speed", Attributes.f_22279_, 0.1, AttributeModifier.Operation.MULTIPLY_BASE);
            modifier("ender_jump", Attributes.f_22288_, 0.25, AttributeModifier.Operation.MULTIPLY_BASE);
            modifier("ender_health", Attributes.f_22276_, 4.0, AttributeModifier.Operation.MULTIPLY_BASE);
        } else if (m_6095_() == Horizons.UNDEAD_HORSE.get()) {
            // ADDITION adds a flat amount: undead horses get +20 health and skeletal horses +0.1
            // speed. Any other non-ender type gets no modifier.
            modifier("undead_health", Attributes.f_22276_, 20.0, AttributeModifier.Operation.ADDITION);
        } else if (m_6095_() == Horizons.SKELETAL_HORSE.get()) {
            modifier("skeleton_speed", Attributes.f_22279_, 0.1, AttributeModifier.Operation.ADDITION);
        }
    }

    @Override
    public MobType m_6336_() {
        // Only ender steeds keep the parent's MobType; every other type reports f_21641_.
        return ender() ? super.m_6336_() : MobType.f_21641_;
    }

    @Override
    public boolean m_7848_(Animal otherAnimal) {
        // Here and in the overrides below, && short-circuits, so non-ender types get false without
        // the parent being consulted.
        return ender() && super.m_7848_(otherAnimal);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return ender() && super.m_6898_(stack);
    }

    @Override
    protected boolean m_5994_(Player player, ItemStack stack) {
        return ender() && super.m_5994_(player, stack);
    }

    @Override
    public boolean m_7482_() {
        return ender();
    }

    @Override
    public boolean m_6010_(ItemStack stack) {
        return ender() && super.m_6010_(stack);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Non-ender horses reach the parent interaction only while m_30614_() holds; otherwise the
        // click passes.
        if (ender() || m_30614_()) {
            return super.m_6071_(player, hand);
        }

        return InteractionResult.PASS;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Ender steeds use the parent's sound. Undead horses use one fixed set, and every other
        // type falls to the last set; the two overrides below follow the same pattern.
        if (ender()) {
            return super.m_7515_();
        }
        if (m_6095_() == Horizons.UNDEAD_HORSE.get()) {
            return SoundEvents.f_12605_;
        }
        return SoundEvents.f_12425_;
    }

    @Override
    protected SoundEvent m_5592_() {
        if (ender()) {
            return super.m_5592_();
        }
        if (m_6095_() == Horizons.UNDEAD_HORSE.get()) {
            return SoundEvents.f_12606_;
        }
        return SoundEvents.f_12426_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        if (ender()) {
            return super.m_7975_(source);
        }
        if (m_6095_() == Horizons.UNDEAD_HORSE.get()) {
            return SoundEvents.f_12607_;
        }
        return SoundEvents.f_12427_;
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Reapplying after load finds modifiers already present by UUID and leaves them as they
        // are.
        refreshStats();
    }

    @Override
    public void m_7888_(int strength) {
        // Ender steeds ignore this call entirely.
        if (!ender()) {
            super.m_7888_(strength);
        }
    }

    @Override
    public void m_7199_(int strength) {
        if (!ender()) {
            super.m_7199_(strength);
            return;
        }

        // The blink result is discarded. The move happens only when m_6254_() holds and the
        // controlling passenger is a server player.
        if (m_6254_() && m_6688_() instanceof ServerPlayer) {
            blink(strength);
        }
    }

    public boolean blink(int strength) {
        // Blink runs only on a server level, for an ender steed that is alive.
        if (!(m_9236_() instanceof ServerLevel level) || !ender() || !m_6084_()) {
            return false;
        }

        // Strength is clamped to 0..100 and divided by 7, so the reach is at most about 14.29
        // blocks; strength 70 gives 10. With a yaw of 0 the target is r blocks toward +z; with 90
        // it is r blocks toward -x.
        double radius = Math.max(0, Math.min(100, strength)) / 7.0;
        double yawRad = Math.toRadians(m_146908_());
        EntityTeleportEvent.EnderEntity event = new EntityTeleportEvent.EnderEntity(this,
                m_20185_() - radius * Math.sin(yawRad), m_20186_(),
                m_20189_() + radius * Math.cos(yawRad));
        // A true result from the bus means a listener cancelled the teleport. Listeners may also
        // change the target, so only the event's coordinates are used from here on.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }

        // A listener may supply NaN or infinite coordinates; these are rejected before block
        // positions are built.
        if (!Double.isFinite(event.getTargetX()) || !Double.isFinite(event.getTargetY())
                || !Double.isFinite(event.getTargetZ())) {
            return false;
        }

        Vec3 origin = m_20182_();
        // Scans eight levels, from floor(targetY)-3 to floor(targetY)+4, lowest first, and takes
        // the first one that fits. A target y of 64.7 checks 61 through 68.
        for (int y = (int) Math.floor(event.getTargetY()) - 3; y <= Math.floor(event.getTargetY()) + 4; y++) {
            BlockPos pos = BlockPos.m_274561_(event.getTargetX(), y, event.getTargetZ());
            // Skips levels at or below the minimum height, within 3 of the top, unloaded or
            // outside the world border. It also skips any level whose block underneath lacks a
            // sturdy upward face.
            if (y <= level.m_141937_() || y >= level.m_151558_() - 3
                    || !level.m_46805_(pos)
                    || !level.m_6857_().m_61937_(pos)
                    || !level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP)) {
                continue;
            }

            Vec3 destination = new Vec3(event.getTargetX(), y, event.getTargetZ());
            Vec3 delta = destination.m_82546_(origin);
            // The horse's box is shifted by the same delta as the whole move. It must pass
            // m_45756_, and m_46855_ must report false.
            AABB selfBox = m_20191_().m_82383_(delta);
            if (!level.m_45756_(this, selfBox) || level.m_46855_(selfBox)) {
                continue;
            }

            boolean clear = true;
            // Each rider's box, shifted by the same delta, must pass the same two tests. A single
            // failure moves the scan to the next level.
            for (Entity rider : m_20197_()) {
                AABB box = rider.m_20191_().m_82383_(delta);
                if (!level.m_45756_(rider, box) || level.m_46855_(box)) {
                    clear = false;
                    break;
                }
            }

            if (!clear) {
                continue;
            }

            // The horse is moved first, then each rider is repositioned relative to it.
            m_6021_(destination.f_82479_, destination.f_82480_, destination.f_82481_);
            for (Entity rider : m_20197_()) {
                m_7332_(rider);
            }

            // Sixteen bursts are placed at fractions i/15, from 0 at the origin to 1 at the
            // destination, at half the horse's height.
            for (int i = 0; i < 16; i++) {
                Vec3 point = origin.m_165921_(destination, i / 15.0);
                level.m_8767_(ParticleTypes.f_123760_, point.f_82479_,
                        point.f_82480_ + m_20206_() / 2.0, point.f_82481_,
                        8, m_20205_() * 0.55, m_20206_() * 0.29, m_20205_() * 0.55, 0.058);
            }

            // One sound is played at the departure point for all listeners, and one at the new
            // position.
            level.m_6263_(null, origin.f_82479_, origin.f_82480_, origin.f_82481_,
                    SoundEvents.f_11852_, m_5720_(), 1.0F, 1.0F);
            m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
            f_19789_ = 0.0F;
            return true;
        }

        // No level fit, so nothing has moved.
        return false;
    }
}
