/*
 * A cat subclass whose behaviour depends on which registered entity type it was spawned as. The
 * guardian panther gets its own goal list, heavier melee hits and healing from food. The
 * gravekeeper hunts mobs of MobType f_21641_ and collects them each tick inside auraBounds. The
 * familiar charges nearby players through InfusedWolf every tenth tick. A synced OCELOT flag
 * carries an appearance choice, saved under "LegacyOcelot".
 */
package zenvenia.creature;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import thaumcraft.api.fx.LegacyEffects;

import zenvenia.Horizons;

public final class InfusedCat extends Cat {
    /**
     * Starts as an empty list, so readers never get null. Only the client side of the gravekeeper
     * branch in m_8107_ replaces it, with a fresh list on every call; on the server it stays
     * empty.
     */
    private List<LivingEntity> visibleUndead = List.of();

    public List<LivingEntity> visibleUndead() {
        return visibleUndead;
    }

    /**
     * Given its default of false in m_8097_; m_7378_ later overwrites it from the saved tag.
     */
    private static final EntityDataAccessor<Boolean> OCELOT = SynchedEntityData.m_135353_(
            InfusedCat.class, EntityDataSerializers.f_135035_);

    public InfusedCat(EntityType<? extends Cat> type, Level level) {
        super(type, level);
        // m_7378_ repeats this call after loading, so saved data cannot leave the flag false.
        m_7105_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(OCELOT, false);
    }

    public boolean panther() {
        // Compares the runtime entity type by identity, so this one class serves several
        // registrations and each branch below keys off it.
        return m_6095_() == Horizons.GUARDIAN_PANTHER.get();
    }

    public boolean gravekeeper() {
        return m_6095_() == Horizons.GRAVEKEEPER.get();
    }

    public boolean ocelotAppearance() {
        return f_19804_.m_135370_(OCELOT);
    }

    @Override
    public boolean m_21824_() {
        return true;
    }

    @Override
    protected void m_8099_() {
        // The panther returns before super.m_8099_, so it has only these goals and none of the
        // parent's. Lower numbers take precedence in the goal selector.
        if (m_6095_() == Horizons.GUARDIAN_PANTHER.get()) {
            f_21345_.m_25352_(1, new FloatGoal(this));
            f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
            f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.5F));
            f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0, true));
            f_21345_.m_25352_(5, new FollowOwnerGoal(this, 1.0, 10.0F, 5.0F, false));
            f_21345_.m_25352_(6, new BreedGoal(this, 0.8));
            f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.8));
            f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 10.0F));
            f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
            f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
            f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
            return;
        }

        super.m_8099_();
        // Other types keep the parent goals. The gravekeeper then has every target goal dropped
        // (the predicate accepts all) and gets one at priority 2. That goal accepts a Mob of
        // MobType f_21641_, or one whose registry key string is exactly
        // "thaumcraft:eldritch_guardian".
        if (m_6095_() == Horizons.GRAVEKEEPER.get()) {
            f_21346_.m_262460_(goal -> true);
            f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, 0, false, false,
                    target -> target.m_6336_() == MobType.f_21641_
                            || ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_()).toString()
                                    .equals("thaumcraft:eldritch_guardian")));
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // A gravekeeper hitting an f_21641_ target reports success without calling m_6469_, so
        // that target takes nothing here. Every other hit deals 6.0 for a panther and 2.0
        // otherwise.
        if (gravekeeper() && target instanceof LivingEntity living && living.m_6336_() == MobType.f_21641_) {
            return true;
        }

        return target.m_6469_(m_269291_().m_269333_(this), panther() ? 6.0F : 2.0F);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        FoodProperties food = stack.getFoodProperties(player);
        // Feeding applies only to a panther holding food while m_21223_() is below m_21233_().
        // Anything else, including a full panther, falls through to the parent interaction.
        if (panther() && food != null && m_21223_() < m_21233_()) {
            // Only the server heals and consumes the item. The stack is kept when the player's
            // m_150110_().f_35937_ is set. Both sides still build the same result from f_46443_.
            if (!m_9236_().f_46443_) {
                m_5634_(food.m_38744_());
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            }

            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }

        return super.m_6071_(player, hand);
    }

    /**
     * A cube 10 blocks on a side centred on the entity. At (100, 64, -20) it spans x 95..105, y
     * 59..69 and z -25..-15.
     */
    public AABB auraBounds() {
        return new AABB(m_20185_() - 5.0, m_20186_() - 5.0, m_20189_() - 5.0,
                m_20185_() + 5.0, m_20186_() + 5.0, m_20189_() + 5.0);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The aura work runs only while m_6084_() holds.
        if (!m_6084_()) {
            return;
        }

        if (gravekeeper()) {
            // The same query runs on both sides. The client keeps the list for display, and the
            // server calls m_20254_(1) on each match. The return keeps a gravekeeper out of the
            // familiar logic.
            List<LivingEntity> undead = m_9236_().m_6443_(LivingEntity.class, auraBounds(),
                    target -> target.m_6084_() && target.m_6336_() == MobType.f_21641_);
            if (m_9236_().f_46443_) {
                visibleUndead = undead;
            } else {
                for (LivingEntity target : undead) {
                    target.m_20254_(1);
                }
            }
            return;
        }

        if (m_6095_() != Horizons.FAMILIAR.get()) {
            return;
        }

        if (m_9236_().f_46443_) {
            // Client only: a sparkle is drawn only on calls where the drawn value exceeds 0.97.
            if (f_19796_.m_188501_() > 0.97F) {
                LegacyEffects.sparkle(m_9236_(), new Vec3(m_20208_(0.6), m_20187_(), m_20262_(0.6)),
                        14639327, 2.0F, 1, 0.0F);
            }
            return;
        }

        // Server only: players inside auraBounds are charged when the counter f_19797_ is a
        // multiple of 10, e.g. at values 0, 10 and 20.
        if (f_19797_ % 10 == 0) {
            for (Player player : m_9236_().m_45976_(Player.class, auraBounds())) {
                InfusedWolf.chargePlayer(player);
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key must match the one read back in m_7378_.
        tag.m_128379_("LegacyOcelot", ocelotAppearance());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_19804_.m_135381_(OCELOT, tag.m_128471_("LegacyOcelot"));
        m_7105_(true);
    }
}
