/*
 * Keeps a record of the creature infusions granted to an entity in its persistent data under DATA,
 * and keeps the matching effects, attribute modifiers and goal swaps in step with that record.
 * apply checks the output through canApply, writes the option, its aspect costs and any loyalty
 * fields, then calls refresh. refresh reconciles and maintains the hooks registered with
 * BodyInfusionTypes.CREATURE, strips the modifiers and tracked effects of options no longer owned,
 * and migrates older records once. The tick, join, leave and hurt handlers drive this on the
 * server side only, using peekData to skip entities that have no record.
 */
package zenvenia.vat;

import com.google.gson.JsonObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/** Runtime half of creature infusions. It reconciles already granted options
 * and keeps their effects and attribute bonuses maintained. */
@Mod.EventBusSubscriber(modid = "thaumichorizons")
public final class CreatureInfusions {
    public static final String DATA = "thaumichorizons:infusions";
    public static final List<String> TYPES = List.of(
            "quick_limbs", "thaumic_claws", "awake_blood", "diamond_skin", "ender_heart",
            "shock_skin", "instilled_loyalty", "runic_hide", "eldritch_fangs", "portability");
    /**
     * Handle to the private persistentData field of Entity, or null when the lookup failed.
     * Reading the field directly shows a null field as null instead of going through
     * getPersistentData.
     */
    private static final VarHandle PERSISTENT_DATA;

    static {
        VarHandle handle = null;
        // Any reflective failure is swallowed and leaves the handle null, so peekData then takes
        // the getPersistentData path.
        try {
            handle = MethodHandles.privateLookupIn(Entity.class, 
                    MethodHandles.lookup()).findVarHandle(Entity.class, 
                    "persistentData", CompoundTag.class);
        } catch (ReflectiveOperationException ignored) {}
        PERSISTENT_DATA = handle;
    }

    /** Reads Forge entity data without forcing allocation. Most entities have no TH data. */
    public static CompoundTag peekData(Entity entity) {
        // 10 is the compound tag type
        if (PERSISTENT_DATA != null) {
            // A null raw tag means the entity has no persistent data at all, so it cannot have a
            // record.
            CompoundTag raw = (CompoundTag) PERSISTENT_DATA.get(entity);
            return raw != null && raw.m_128425_(DATA, 10) ? raw.m_128469_(DATA) : null;
        }
        // Fallback used only when the field handle could not be obtained.
        return entity.getPersistentData().m_128425_(DATA, 10)
                ? entity.getPersistentData().m_128469_(DATA) : null;
    }

    public static boolean mayHaveInfusions(Entity entity) {
        return peekData(entity) != null;
    }

    /**
     * Collects the ids whose Applied entry is true and skips false ones. For example, Applied
     * {quick_limbs:true, diamond_skin:false} gives [quick_limbs]. A missing record or an empty
     * Applied gives an immutable empty set.
     */
    public static Set<String> owned(LivingEntity entity) {
        CompoundTag data = peekData(entity);
        if (data == null) return Set.of();
        CompoundTag applied = data.m_128469_("Applied");
        if (applied.m_128456_()) return Set.of();
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (String id : applied.m_128431_()) if (applied.m_128471_(id)) ids.add(id);
        return ids;
    }

    public static boolean has(LivingEntity entity, String behavior) {
        return BodyInfusionTypes.CREATURE.has(owned(entity), behavior);
    }

    public static boolean canApply(LivingEntity entity, JsonObject output) {
        // Only a Mob can take an output, and only when the output's kind is augmentation and it
        // carries an id.
        if (!(entity instanceof Mob mob)
                || !output.has("kind") || !output.get("kind").getAsString().equals("augmentation")
                || !output.has("id")) return false;
        String id = output.get("id").getAsString();
        // Instilled loyalty is refused when the mob's f_21345_ m_148105_() collection is empty,
        // since install would have no goals to snapshot.
        return BodyInfusionTypes.CREATURE.allows(id, owned(entity)) && (!BodyInfusionTypes.CREATURE.get(id)
                .behavior().equals("instilled_loyalty") || !mob.f_21345_.m_148105_().isEmpty());
    }

    /** Commits one output, its recipe aspects, and behavior-specific setup as a unit. */
    public static boolean apply(LivingEntity entity, VatInfusionRecipe recipe, UUID owner) {
        JsonObject output = recipe.output();
        if (!canApply(entity, output)) return false;
        String id = output.get("id").getAsString();
        BodyInfusionTypes.Definition definition = BodyInfusionTypes.CREATURE.get(id);
        // Loyalty needs an owner UUID to store, so a null owner fails before anything is written.
        if (definition.behavior().equals("instilled_loyalty") && owner == null) return false;
        // Each subtag is fetched, changed and then written back with m_128365_, so the record also
        // ends up stored on an entity that had none before.
        CompoundTag data = entity.getPersistentData().m_128469_(DATA);
        CompoundTag applied = data.m_128469_("Applied");
        applied.m_128379_(id, true);
        data.m_128365_("Applied", applied);
        CompoundTag costs = data.m_128469_("CloneCosts");
        // Each aspect adds to the existing cost, floored at 0 first and capped at 32763. For
        // example, 10 plus 5 gives 15, and 32760 plus 10 gives 32763.
        recipe.aspects.forEach((aspect, amount) -> costs.m_128405_(aspect,
                Math.min(32763, Math.max(0, costs.m_128451_(aspect)) + amount.intValue())));
        data.m_128365_("CloneCosts", costs);
        if (definition.behavior().equals("instilled_loyalty")) {
            // New loyal creatures start with no sitting flag set and are bound to the given owner.
            data.m_128362_("Owner", owner);
            data.m_128379_("Sitting", false);
        }
        entity.getPersistentData().m_128365_(DATA, data);
        ((Mob) entity).m_21530_();
        // Effects and modifiers for the new option are applied at once instead of waiting for the
        // next tick.
        refresh(entity);
        return true;
    }

    /** Deterministic per-option UID makes attribute bonuses idempotent. */
    private static void attribute(LivingEntity entity, String id, Attribute attribute, double baseBonus) {
        // Returns quietly on entities that lack the attribute. The modifier UUID is a name-based
        // UUID of "thaumichorizons:" plus id, so one option always maps to the same UUID and is
        // added only if absent, and repeated maintenance never stacks. thaumic_claws and
        // eldritch_fangs use different ids and so can both apply to the same attribute. With
        // MULTIPLY_BASE, .30 on a base of 10 adds 3.
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance == null) return;
        UUID modifier = UUID.nameUUIDFromBytes(("thaumichorizons:" + id)
                .getBytes(StandardCharsets.UTF_8));
        if (instance.m_22111_(modifier) == null) instance.m_22125_(new AttributeModifier(
                modifier, id, baseBonus, AttributeModifier.Operation.MULTIPLY_BASE));
    }

    /** Registers creature behavior outside class initialization. */
    static void registerBehaviors() {
        BodyInfusionTypes types = BodyInfusionTypes.CREATURE;
        // Each Maintained hook only adds what is missing, so refresh can run it every interval.
        types.register("quick_limbs", (BodyInfusionTypes.Maintained) entity -> {
            attribute(entity, "quick_limbs", Attributes.f_22279_, .30);
            effect(entity, MobEffects.f_19603_);
        });
        types.register("thaumic_claws", (BodyInfusionTypes.Maintained) entity ->
            attribute(entity, "thaumic_claws", Attributes.f_22281_, 2.0));
        types.register("awake_blood", (BodyInfusionTypes.Maintained) entity ->
            effect(entity, MobEffects.f_19605_));
        types.register("diamond_skin", (BodyInfusionTypes.Maintained) entity ->
            effect(entity, MobEffects.f_19606_));
        types.register("eldritch_fangs", (BodyInfusionTypes.Maintained) entity ->
            attribute(entity, "eldritch_fangs", Attributes.f_22281_, 1.0));
        types.register("instilled_loyalty", (BodyInfusionTypes.Maintained) entity -> {
            // install returns early for a mob it has already handled, so repeated maintenance
            // leaves the goals alone.
            if (entity instanceof Mob mob) LoyalCreatureGoals.install(mob);
        });
        CreatureInfusionEvents.registerBehaviors(types);
    }

    /**
     * Derives the same UUID as attribute, so it removes exactly the modifier that option added.
     */
    private static void removeAttribute(LivingEntity entity, String id, Attribute attribute) {
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance != null) instance.m_22120_(UUID.nameUUIDFromBytes(
                ("thaumichorizons:" + id).getBytes(StandardCharsets.UTF_8)));
    }

    /** Refresh removes disabled effects and migrates records created before ownership metadata. */
    public static void refresh(LivingEntity entity) {
        // Returns on the side flagged by f_46443_, so all record and AI changes happen on the
        // other side only.
        if (entity.m_9236_().f_46443_) return;
        Set<String> ids = owned(entity);
        // Reconciliation runs before the early return, so it still sees an entity whose set has
        // become empty.
        BodyInfusionTypes.CREATURE.reconcile(entity, ids);
        // Do not touch vanilla attributes on the common no-infusion path.
        if (ids.isEmpty()) return;
        // Options that are no longer owned lose their modifiers here.
        if (!has(entity, "quick_limbs")) removeAttribute(entity, "quick_limbs", Attributes.f_22279_);
        if (!has(entity, "thaumic_claws")) removeAttribute(entity, "thaumic_claws", Attributes.f_22281_);
        if (!has(entity, "eldritch_fangs")) removeAttribute(entity, "eldritch_fangs", Attributes.f_22281_);
        // restore does nothing unless install recorded original goals for this mob.
        if (entity instanceof Mob mob && !has(entity, "instilled_loyalty")) LoyalCreatureGoals.restore(mob);
        CompoundTag data = entity.getPersistentData().m_128469_(DATA);
        // 8 is the string tag type
        ListTag tracked = data.m_128437_("Effects", 8);
        // Runs once per record. The flag stops the guess below from claiming effects that were
        // added later by other sources.
        if (!ids.isEmpty() && !data.m_128471_("EffectOwnershipMigrated")) {
            for (String id : ids) {
                // Old records did not track which effects we added. An infinite lowest-tier effect
                // matching the infusion's own settings is taken to be the infusion-owned one.
                MobEffect original = switch (id) {
                    case "quick_limbs" -> MobEffects.f_19603_;
                    case "awake_blood" -> MobEffects.f_19605_;
                    case "diamond_skin" -> MobEffects.f_19606_;
                    default -> null;
                };
                var effect = original == null ? null : entity.m_21124_(original);
                // Claims the effect only if it matches exactly what effect() would create: the
                // m_267577_ duration, the m_19571_ flag, amplifier 0, m_19572_ false and no
                // curative items.
                if (effect != null && effect.m_267577_() && effect.m_19571_()
                        && effect.m_19564_() == 0 && !effect.m_19572_()
                        && effect.getCurativeItems().isEmpty()) {
                    StringTag key = StringTag.m_129297_(ForgeRegistries.MOB_EFFECTS.getKey(original).toString());
                    if (!tracked.contains(key)) tracked.add(key);
                }
            }
            data.m_128365_("Effects", tracked);
            data.m_128379_("EffectOwnershipMigrated", true);
        }
        // Keeps an entry only while its infusion is still owned. Dropped entries whose registry
        // lookup gives null are removed without touching any effect.
        tracked.removeIf(tag -> {
            MobEffect type = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.m_135820_(tag.m_7916_()));
            boolean keep = type == MobEffects.f_19603_ && has(entity, "quick_limbs")
                    || type == MobEffects.f_19605_ && has(entity, "awake_blood")
                    || type == MobEffects.f_19606_ && has(entity, "diamond_skin");
            if (!keep && type != null) {
                var old = entity.m_21124_(type);
                // Removes the effect only while it still has the mechanic's own shape, so a
                // higher-tier effect from elsewhere survives.
                if (old != null && old.m_267577_() && old.m_19564_() == 0 && old.m_19571_()) {
                    entity.m_21195_(type);
                }
            }
            return !keep;
        });
        // Maintain runs last, after stale state is gone, so owned options get their effects back.
        BodyInfusionTypes.CREATURE.maintain(entity, ids);
    }

    /** Mechanic-owned lower-tier effect. Stronger or infinite effects from other sources retain priority. */
    private static void effect(LivingEntity entity, MobEffect effect) {
        var old = entity.m_21124_(effect);
        // An existing effect with amplifier above 0, or one passing m_267577_, is left in place
        // and is not tracked.
        if (old != null && (old.m_19564_() > 0 || old.m_267577_())) return;
        // Duration -1 at amplifier 0, ambient and without particles. The empty curative list marks
        // it as the mechanic's own effect during migration.
        var value = new MobEffectInstance(effect, -1, 0, true, false);
        value.setCurativeItems(List.of());
        entity.m_7292_(value);
        CompoundTag data = entity.getPersistentData().m_128469_(DATA);
        ListTag list = data.m_128437_("Effects", 8);
        StringTag id = StringTag.m_129297_(ForgeRegistries.MOB_EFFECTS.getKey(effect).toString());
        // The effect's registry key is recorded so refresh can later remove only the effects this
        // code added.
        if (!list.contains(id)) list.add(id);
        data.m_128365_("Effects", list);
    }

    @SubscribeEvent
    public static void tick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Players are skipped, and the check runs only when f_19797_ is a multiple of 20.
        if (entity.m_9236_().f_46443_ || entity instanceof Player || entity.f_19797_ % 20 != 0) return;
        // Entities with no record and no active hooks skip the whole refresh.
        if (peekData(entity) == null && !BodyInfusionTypes.CREATURE.hasActive(entity)) return;
        refresh(entity);
        Set<String> ids = owned(entity);
        // The set is read again after refresh, so interval hooks see the reconciled ownership.
        if (!ids.isEmpty()) BodyInfusionTypes.CREATURE.forEach(entity, ids, hook -> hook.onInterval(entity));
    }

    @SubscribeEvent
    public static void hurt(LivingHurtEvent event) {
        // Mobs with no record are skipped before owned is computed.
        if (event.getEntity() instanceof Mob mob && mayHaveInfusions(mob))
            BodyInfusionTypes.CREATURE.forEach(mob, owned(mob), hook -> hook.onHurt(event));
    }

    @SubscribeEvent
    public static void left(EntityLeaveLevelEvent event) {
        // Drops the INSTALLED entry and restores the original goals. If loyalty is still owned,
        // join's refresh installs the goals again through maintenance.
        if (!event.getLevel().f_46443_ && event.getEntity() instanceof Mob mob)
            LoyalCreatureGoals.restore(mob);
    }

    @SubscribeEvent
    public static void joined(EntityJoinLevelEvent event) {
        if (!event.getLevel().f_46443_ && event.getEntity() instanceof Mob mob
                && (peekData(mob) != null || BodyInfusionTypes.CREATURE.hasActive(mob))) refresh(mob);
    }
}
