/*
 * Swaps a loyal mob's goal and target selectors for loyalty goals, and can put the original goals
 * back. install snapshots both selector lists into the static INSTALLED map, clears them and adds
 * Sit, Follow, Attack, Defend and stock goals. restore removes the map entry and re-adds each
 * saved goal at its saved priority. The goals read Owner and Sitting from the mob's
 * CreatureInfusions.DATA record, and ally and enemy decide who may be attacked.
 */
package zenvenia.vat;

import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Replaces a loyal mob's AI goals with sitting, following, attacking and defending behavior.
 * The original goal lists are restored when Instilled Loyalty is removed. */
public final class LoyalCreatureGoals {
    /**
     * Snapshot of the wrapped goals, holding both the priority and the inner goal of each entry.
     */
    private record Original(List<WrappedGoal> goals, List<WrappedGoal> targets) {}

    /**
     * Keyed by identity so each mob instance is tracked by reference. Entries leave only through
     * restore.
     */
    private static final Map<Mob, Original> INSTALLED = new IdentityHashMap<>();

    static void restore(Mob mob) {
        // Removing first makes a second call a no-op.
        Original previous = INSTALLED.remove(mob);
        if (previous == null) return;
        mob.f_21345_.m_262460_(goal -> true);
        mob.f_21346_.m_262460_(goal -> true);
        mob.m_6710_(null);
        // Each saved entry is re-added through its m_26012_ priority and m_26015_ goal.
        previous.goals().forEach(w -> mob.f_21345_.m_25352_(w.m_26012_(), w.m_26015_()));
        previous.targets().forEach(w -> mob.f_21346_.m_25352_(w.m_26012_(), w.m_26015_()));
    }

    public static Player owner(Mob mob) {
        CompoundTag data = mob.getPersistentData().m_128469_(CreatureInfusions.DATA);
        // Gives null when the record has no Owner UUID or m_46003_ finds no player with that UUID.
        return data.m_128403_("Owner") ? mob.m_9236_().m_46003_(data.m_128342_("Owner")) : null;
    }

    public static boolean sitting(Mob mob) {
        return mob.getPersistentData().m_128469_(CreatureInfusions.DATA).m_128471_("Sitting");
    }

    public static boolean ally(Mob mob, LivingEntity target) {
        // The mob itself and its owner are always allies. Two mobs whose records store equal Owner
        // UUIDs are allies as well.
        if (target == mob || target == owner(mob) || mob.m_7307_(target)) return true;
        CompoundTag data = mob.getPersistentData().m_128469_(CreatureInfusions.DATA);
        CompoundTag other = target.getPersistentData().m_128469_(CreatureInfusions.DATA);
        return data.m_128403_("Owner") && other.m_128403_("Owner")
                && data.m_128342_("Owner").equals(other.m_128342_("Owner"));
    }

    private static boolean enemy(Mob mob, LivingEntity target) {
        // A target must be non-null, pass m_6084_ and not be an ally. A player also must not pass
        // m_7500_ or m_5833_.
        return target != null && target.m_6084_() && !ally(mob, target)
                && (!(target instanceof Player player) || (!player.m_7500_() && !player.m_5833_()));
    }

    public static void install(Mob mob) {
        if (INSTALLED.containsKey(mob)) return;
        // Copies are taken before clearing, because clearing empties the live collections.
        INSTALLED.put(mob, new Original(List.copyOf(mob.f_21345_.m_148105_()),
                List.copyOf(mob.f_21346_.m_148105_())));
        mob.f_21345_.m_262460_(goal -> true);
        mob.f_21346_.m_262460_(goal -> true);
        mob.m_6710_(null);
        mob.f_21345_.m_25352_(1, new FloatGoal(mob));
        mob.f_21345_.m_25352_(2, new Sit(mob));
        mob.f_21345_.m_25352_(3, new LeapAtTargetGoal(mob, .4F));
        mob.f_21345_.m_25352_(4, new Attack(mob));
        mob.f_21345_.m_25352_(5, new Follow(mob));
        if (mob instanceof Animal animal) mob.f_21345_.m_25352_(6, new BreedGoal(animal, 1.0));
        if (mob instanceof PathfinderMob pathfinder)
            mob.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(pathfinder, 1.0));
        mob.f_21345_.m_25352_(9, new LookAtPlayerGoal(mob, Player.class, 8.0F));
        // Both look goals share priority 9.
        mob.f_21345_.m_25352_(9, new RandomLookAroundGoal(mob));
        // Defend is the only target goal, so targets come only from the owner's or the mob's own
        // combat.
        mob.f_21346_.m_25352_(1, new Defend(mob));
    }

    private static final class Sit extends Goal {
        private final Mob mob;

        Sit(Mob mob) {
            this.mob = mob;
            // Claiming MOVE and JUMP at priority 2 blocks the lower-priority movement goals while
            // sitting.
            m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
        }

        @Override public boolean m_8036_() { return sitting(mob); }

        @Override public void m_8056_() {
            mob.m_21573_().m_26573_();
            mob.m_6710_(null);
        }

        /**
         * The navigation stop is repeated each tick so no other path resumes.
         */
        @Override public void m_8037_() { mob.m_21573_().m_26573_(); }
    }

    private static final class Follow extends Goal {
        private final Mob mob;
        private Player owner;
        private int delay;

        Follow(Mob mob) {
            this.mob = mob;
            m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            owner = LoyalCreatureGoals.owner(mob);
            // Starts at a distance value of 100 or more and keeps going while it is above 4. The
            // gap between the two keeps the goal from flickering on and off.
            return owner != null && !sitting(mob) && !mob.m_20159_() && mob.m_20280_(owner) >= 100.0;
        }

        @Override
        public boolean m_8045_() {
            return owner != null && owner.m_6084_() && !sitting(mob) && !mob.m_20159_()
                    && mob.m_20280_(owner) > 4.0;
        }

        @Override public void m_8041_() { owner = null; mob.m_21573_().m_26573_(); }

        @Override public void m_8056_() { delay = 0; }

        @Override
        public void m_8037_() {
            mob.m_21563_().m_24960_(owner, 10.0F, mob.m_8132_());
            // delay lets the path and teleport logic run only once every 10 ticks.
            if (--delay > 0) return;
            delay = 10;
            // A teleport happens only when m_5624_ finds no path, m_21523_ is false and the
            // distance value is 144 or more.
            if (mob.m_21573_().m_5624_(owner, 1.0) || mob.m_21523_() || mob.m_20280_(owner) < 144.0) return;
            // No path and far away: teleport to a free, standable spot on the ring two blocks around the owner.
            Level level = mob.m_9236_();
            BlockPos center = owner.m_20183_();
            for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) {
                // Keeps only the cells on the edge of the 5×5 square, giving 16 candidates scanned
                // from (-2,-2) with x outer and z inner. The first one that fits is used.
                if (Math.abs(x) != 2 && Math.abs(z) != 2) continue;
                BlockPos pos = center.m_7918_(x, 0, z);
                // The column must be loaded, inside the world border and standing on a block whose
                // top face is sturdy.
                if (!level.m_46805_(pos) || !level.m_6857_().m_61937_(pos)
                        || !level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP)) continue;
                Vec3 destination = Vec3.m_82539_(pos);
                AABB moved = mob.m_20191_().m_82383_(destination.m_82546_(mob.m_20182_()));
                // The box shifted to the destination must be free of collisions and fail m_46855_.
                if (!level.m_45756_(mob, moved) || level.m_46855_(moved)) continue;
                mob.m_20219_(destination);
                mob.m_21573_().m_26573_();
                return;
            }
        }
    }

    private static final class Attack extends Goal {
        private final Mob mob;
        private int cooldown;

        Attack(Mob mob) {
            this.mob = mob;
            m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override public boolean m_8036_() { return !sitting(mob) && enemy(mob, mob.m_5448_()); }

        @Override public void m_8041_() { mob.m_21573_().m_26573_(); }

        @Override
        public void m_8037_() {
            LivingEntity target = mob.m_5448_();
            if (!enemy(mob, target)) return;
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            mob.m_21573_().m_5624_(target, 1.0);
            if (cooldown > 0) cooldown--;
            // Reach scales with the mob's m_20205_ value. At 0.6 the reach is 1.2, so an attack
            // needs a distance of at most 1.44 plus the target's m_20205_.
            double reach = 2.0F * mob.m_20205_();
            if (cooldown == 0 && mob.m_20280_(target) <= reach * reach + target.m_20205_() && mob.m_142582_(target)) {
                // After each hit, cooldown makes the mob wait 20 ticks before the next.
                cooldown = 20;
                mob.m_6674_(InteractionHand.MAIN_HAND);
                AttributeInstance attack = mob.m_21051_(Attributes.f_22281_);
                target.m_6469_(mob.m_269291_().m_269333_(mob),
                        3.0F + (attack == null ? 0.0F : (float) attack.m_22135_()));
            }
        }
    }

    private static final class Defend extends Goal {
        private final Mob mob;
        /**
         * Last seen m_21213_ and m_21215_ values. A change since the last check marks a new combat
         * event, so each event is handled once.
         */
        private int ownerHurt = -1, ownerAttack = -1, selfHurt = -1;
        private LivingEntity target;

        Defend(Mob mob) {
            this.mob = mob;
            m_7021_(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean m_8036_() {
            target = null;
            if (sitting(mob)) return false;
            Player player = owner(mob);
            // Checked in order: whoever hurt the owner, then whoever the owner attacked, then
            // whoever hurt this mob.
            if (player != null && player.m_21213_() != ownerHurt) {
                ownerHurt = player.m_21213_();
                if (enemy(mob, player.m_21188_())) target = player.m_21188_();
            }
            if (target == null && player != null && player.m_21215_() != ownerAttack) {
                ownerAttack = player.m_21215_();
                if (enemy(mob, player.m_21214_())) target = player.m_21214_();
            }
            if (target == null && mob.m_21213_() != selfHurt) {
                selfHurt = mob.m_21213_();
                if (enemy(mob, mob.m_21188_())) target = mob.m_21188_();
            }
            return target != null;
        }

        /**
         * Returning false ends the goal after its start step, so it only sets the target and
         * Attack takes over.
         */
        @Override public boolean m_8045_() { return false; }

        @Override
        public void m_8056_() {
            mob.m_6710_(target);
            // Only when the mob is answering its own attacker does it also rally nearby mobs of
            // exactly the same class that have no target yet.
            if (target != mob.m_21188_()) return;
            // Uses the attribute's value as the search range, or 16 when the mob lacks the
            // attribute. The box grows by that range horizontally and by 10 vertically.
            double range = mob.m_21051_(Attributes.f_22277_) == null ? 16.0 : mob.m_21133_(Attributes.f_22277_);
            for (Mob other : mob.m_9236_().m_45976_(Mob.class, mob.m_20191_().m_82377_(range, 10.0, range))) {
                if (other != mob && other.getClass() == mob.getClass()
                        && other.m_5448_() == null && enemy(other, target)) other.m_6710_(target);
            }
        }
    }

}
