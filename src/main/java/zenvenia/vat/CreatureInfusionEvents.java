/*
 * Event handlers for creature infusions, plus the code behaviors they drive. registerBehaviors
 * adds four behaviors as Native hooks, which extend the generic hooks with mob-specific callbacks;
 * each Forge handler resolves the ids a mob owns through the CREATURE registry and calls the
 * matching Native callback. Runic hide builds a charge kept in the mob's persistent infusion data,
 * clamped to 0 to 6, and spends it to reduce incoming damage. Shock skin damages another living
 * entity, ender heart cancels tagged attacks and teleports, and portability lets a wand bottle the
 * mob. Eldritch fangs and instilled loyalty are checked directly by id instead of through hooks.
 */
package zenvenia.vat;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import tc4revival.content.CastingWandItem;
import tc4revival.content.TCSounds;
import tc4revival.network.FocusEffectPacket;
import tc4revival.network.RunicHitPacket;
import tc4revival.network.TCNetwork;

import thaumcraft.api.fx.LegacyEffects;

import zenvenia.containment.CreatureJar;

@Mod.EventBusSubscriber(modid = "thaumichorizons")
public final class CreatureInfusionEvents {
    /**
     * eachNative calls only hooks implementing this private interface, so hooks of any other type
     * are skipped by these handlers.
     */
    private interface Native extends BodyInfusionTypes.Hooks {
        default void tick(Mob mob) {}
        default void attack(LivingAttackEvent event) {}
        default void shield(LivingHurtEvent event) {}
        default void interact(PlayerInteractEvent.EntityInteract event, Mob mob) {}
    }

    static void registerBehaviors(BodyInfusionTypes types) {
        types.register("runic_hide", new Native() {
            @Override public void tick(Mob mob) {
                // The handler calls tick only on multiples of 10, so this adds 1 charge on each
                // multiple of 100; from empty, a mob reaches the cap of 6 after 600 ticks.
                if (mob.f_19797_ % 100 == 0) charge(mob, charge(mob) + 1.0F);
            }
            @Override public void shield(LivingHurtEvent event) { absorb(event); }
        });
        types.register("shock_skin", new Native() {
            @Override public void tick(Mob mob) { zap(mob); }
        });
        types.register("ender_heart", new Native() {
            @Override public void attack(LivingAttackEvent event) {
                // Only sources carrying this tag are dodged; the attack stays cancelled even when
                // the teleport fails.
                if (event.getSource().m_269533_(DamageTypeTags.f_268524_)) {
                    event.setCanceled(true);
                    teleport(event.getEntity());
                }
            }
        });
        types.register("portability", new Native() {
            @Override public void interact(PlayerInteractEvent.EntityInteract event, Mob mob) {
                bottle(event, mob);
            }
        });
    }

    /**
     * Ids that are disabled, unknown, or bound to a non-Native hook contribute nothing.
     */
    private static void eachNative(Mob mob, Consumer<Native> operation) {
        for (String id : CreatureInfusions.owned(mob)) {
            BodyInfusionTypes.Hooks hook = BodyInfusionTypes.CREATURE.hooks(id);
            if (hook instanceof Native nativeHook) operation.accept(nativeHook);
        }
    }

    /**
     * Reads without creating data: missing data, NaN and infinite values read as 0, and the rest
     * is clamped, so a stored 9.5 reads as 6.
     */
    public static float charge(LivingEntity entity) {
        CompoundTag data = CreatureInfusions.peekData(entity);
        if (data == null) return 0.0F;
        float value = data.m_128457_("RunicCharge");
        return Float.isFinite(value) ? Math.max(0.0F, Math.min(6.0F, value)) : 0.0F;
    }

    /**
     * Putting the compound back makes the write stick even if the fetched compound was not already
     * attached; the value is clamped the same way the reader clamps it.
     */
    private static void charge(LivingEntity entity, float amount) {
        CompoundTag data = entity.getPersistentData()
                .m_128469_(CreatureInfusions.DATA);
        data.m_128350_("RunicCharge", Math.max(0.0F, Math.min(6.0F, amount)));
        entity.getPersistentData().m_128365_(CreatureInfusions.DATA, data);
    }

    @SubscribeEvent public static void tick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        // Dispatch is throttled to every tenth tick and skipped for mobs that mayHaveInfusions
        // rules out, so Native tick hooks run at most once per 10 ticks.
        if (mob.m_9236_().f_46443_ || mob.f_19797_ % 10 != 0
                || !CreatureInfusions.mayHaveInfusions(mob)) return;
        eachNative(mob, hook -> hook.tick(mob));
    }

    private static void zap(Mob entity) {
        // Combined with the handler's multiple-of-10 gate, this lets a zap fire only on multiples
        // of 30.
        if (!(entity.m_9236_() instanceof ServerLevel level) || entity.f_19797_ % 30 != 0) return;
        LivingEntity target = entity.m_21188_();
        // Falls back to the second candidate when the first is absent or fails m_6084_; a target
        // in another level is ignored.
        if (target == null || !target.m_6084_()) target = entity.m_5448_();
        if (target == null || !target.m_6084_() || target.m_9236_() != level) return;
        target.m_6469_(entity.m_269291_().m_269104_(entity, entity), 1.0F);
        FocusEffectPacket.lightning(level, entity.m_20191_().m_82399_(), target.m_20191_().m_82399_());
        entity.m_5496_(TCSounds.ZAP.get(), 1.0F,
                1.0F + (entity.m_217043_().m_188501_() - entity.m_217043_().m_188501_()) * 0.2F);
    }

    public static boolean teleport(LivingEntity entity) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) return false;
        var random = entity.m_217043_();
        // Offsets fall within ±32 on x and z and from 32 below to 31 above on y, since the integer
        // draw is 0 to 63.
        double x = entity.m_20185_() + (random.m_188500_() - 0.5) * 64.0;
        double y = entity.m_20186_() + random.m_188503_(64) - 32;
        double z = entity.m_20189_() + (random.m_188500_() - 0.5) * 64.0;
        var event = new EntityTeleportEvent.EnderEntity(entity, x, y, z);
        // Listeners may cancel or retarget the jump; the checks and move below use the event's
        // possibly changed coordinates.
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        BlockPos pos = BlockPos.m_274561_(event.getTargetX(), event.getTargetY(), event.getTargetZ());
        if (!level.m_46805_(pos) || level.m_151570_(pos)
                || !level.m_6857_().m_61937_(pos)) return false;
        var before = entity.m_20182_();
        // Sounds play at both the old and the new position only when the move succeeded, and the
        // result tells callers whether it did.
        boolean moved = entity.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
        if (moved) {
            level.m_6263_(null, before.f_82479_, before.f_82480_, before.f_82481_,
                    SoundEvents.f_11852_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            entity.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
        }
        return moved;
    }

    @SubscribeEvent public static void attack(LivingAttackEvent event) {
        if (event.getEntity() instanceof Mob mob && !mob.m_9236_().f_46443_)
            eachNative(mob, hook -> hook.attack(event));
    }

    @SubscribeEvent public static void poison(LivingDamageEvent event) {
        if (event.getEntity().m_9236_().f_46443_ || event.getAmount() <= 0.0F) return;
        // The attacker's infusion matters, not the victim's: any entity taking positive damage
        // from a living attacker with eldritch_fangs gets a 40-tick effect at amplifier 0.
        if (event.getSource().m_7640_() instanceof LivingEntity attacker
                && CreatureInfusions.has(attacker, "eldritch_fangs"))
            event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19614_, 40, 0));
    }

    /**
     * Low priority runs this after normal-priority handlers, so shields see the amount they have
     * already adjusted.
     */
    @SubscribeEvent(priority = EventPriority.LOW) public static void shield(LivingHurtEvent event) {
        if (event.getEntity() instanceof Mob mob && !mob.m_9236_().f_46443_)
            eachNative(mob, hook -> hook.shield(event));
    }

    private static void absorb(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        DamageSource source = event.getSource();
        // Four damage types bypass the shield, as does zero or negative damage.
        if (!(entity.m_9236_() instanceof ServerLevel level) || source.m_276093_(DamageTypes.f_268722_)
                || source.m_276093_(DamageTypes.f_268493_)
                || source.m_276093_(DamageTypes.f_268724_)
                || source.m_276093_(DamageTypes.f_268441_)
                || event.getAmount() <= 0.0F) return;
        // Example: charge 4 against 6 damage leaves 2 damage and 0 charge; charge 4 against 1.5
        // damage leaves 0 damage and 2.5 charge.
        float absorbed = Math.min(charge(entity), event.getAmount());
        if (absorbed <= 0.0F) return;
        charge(entity, charge(entity) - absorbed);
        event.setAmount(event.getAmount() - absorbed);
        // Direction is -2 or -3 for two specific damage types, the source entity's id when one
        // exists, and -1 otherwise.
        int direction = source.m_276093_(DamageTypes.f_268671_) ? -2
                : source.m_276093_(DamageTypes.f_268659_) ? -3
                : source.m_7639_() != null ? source.m_7639_().m_19879_() : -1;
        TCNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), new RunicHitPacket(entity.m_19879_(), direction));
        entity.m_5496_(TCSounds.RUNIC_SHIELD_EFFECT.get(), 1.0F, 1.0F);
    }

    private static void bottle(PlayerInteractEvent.EntityInteract event, Mob mob) {
        // The interaction is cancelled before the permission checks, so a wand click on a portable
        // mob is consumed even when bottling is refused.
        if (!(event.getItemStack().m_41720_() instanceof CastingWandItem)) return;
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().f_46443_));
        if (!(event.getEntity() instanceof ServerPlayer player)
                || !player.m_36326_() || !player.m_9236_().m_7966_(player, mob.m_20183_())) return;
        ItemStack stack = CreatureJar.bottle(mob);
        // The mob is discarded only after a non-empty stack exists and its drop entity was added;
        // either failure leaves the mob in place.
        if (stack.m_41619_()) return;
        ItemEntity drop = new ItemEntity(mob.m_9236_(), mob.m_20185_(), mob.m_20186_() + 1.0, mob.m_20189_(), stack);
        if (!mob.m_9236_().m_7967_(drop)) return;
        LegacyEffects.emit(mob.m_9236_(), "containment", mob.m_20191_().m_82399_(), Vec3.f_82478_, 0xFFFFFF, 1.0F, 40, 1, 0.0F, 0.0F);
        if (mob.m_21523_()) mob.m_21455_(true, true);
        mob.m_146870_();
    }

    @SubscribeEvent public static void interact(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Mob mob)) return;
        // Native interact hooks run first, so a cancellation from portability blocks the loyalty
        // toggle below.
        eachNative(mob, hook -> hook.interact(event, mob));
        // Toggling needs the instilled_loyalty infusion and a stored Owner equal to the
        // interacting entity's m_20148_.
        if (event.isCanceled() || !CreatureInfusions.has(mob, "instilled_loyalty")
                || !mob.getPersistentData().m_128469_(CreatureInfusions.DATA).m_128403_("Owner")
                || !mob.getPersistentData().m_128469_(CreatureInfusions.DATA).m_128342_("Owner")
                .equals(event.getEntity().m_20148_())) return;
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().f_46443_));
        // The event is cancelled on both sides, but Sitting changes and the message is sent only
        // past this flag check.
        if (event.getLevel().f_46443_) return;
        CompoundTag data = mob.getPersistentData()
                .m_128469_(CreatureInfusions.DATA);
        // Each accepted interaction flips Sitting, and the message key chosen below reflects the
        // new value.
        data.m_128379_("Sitting", !data.m_128471_("Sitting"));
        mob.m_6710_(null);
        mob.m_21573_().m_26573_();
        event.getEntity().m_5661_(Component.m_237110_(data.m_128471_("Sitting") ? "thaumichorizons.loyal.wait"
                : "thaumichorizons.loyal.follow", mob.m_7755_()), true);
    }
}
