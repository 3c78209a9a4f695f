/*
 * Keeps a player's self-infusions in a compound under the player's persistent data. The compound
 * holds the applied type list, per-type disabled flags, the climb and invisibility flags, and the
 * effects the infusions granted. Each living tick calls tick, which runs native hooks every tick,
 * reconciles and runs interval hooks every 20 ticks, and calls refresh every 30 ticks. refresh
 * drops granted effects whose behavior is gone and lets maintained hooks re-add the rest. replace
 * and the toggle methods change the stored data, then refresh and BodyNetwork.sync push the
 * result. Death clears everything through replace, and non-death clones copy the data over.
 */
package zenvenia.vat;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "thaumichorizons")
public final class SelfInfusions {
  public static final String DATA = "thaumichorizons:self_infusions";
  public static final Set<String> TYPES = Set.of("quicksilver_limbs", "awake_blood", "diamond_skin", "silverwood_heart", "photosynthetic_skin", "amphibious", "spider_climb",
      "chameleon_skin", "warped_tumor", "morphic_fingers");

  /**
   * Reads the Applied list's entries as strings into an insertion-ordered set, so blank entries
   * are skipped and duplicates collapse.
   */
  public static Set<String> read(CompoundTag tag) {
    var result = new LinkedHashSet<String>();
    for (var value : tag.m_128437_("Applied", 8)) {
      var key = value.m_7916_();
      if (!key.isBlank()) result.add(key);
    }
    return result;
  }

  public static CompoundTag write(Collection<String> types) {
    var tag = new CompoundTag();
    var list = new ListTag();
    // Blanks are dropped, duplicates removed and names sorted, so ["b", "a", "a", ""] is stored as
    // ["a", "b"].
    types.stream().filter(key -> !key.isBlank()).distinct().sorted().forEach(key -> list.add(StringTag.m_129297_(key)));
    tag.m_128365_("Applied", list);
    return tag;
  }

  public static boolean has(Player player, String behavior) {
    // Passes the active set (applied minus disabled) and the behavior name to
    // BodyInfusionTypes.SELF.has.
    return BodyInfusionTypes.SELF.has(active(player), behavior);
  }

  static Set<String> active(Player player) {
    // Without the data compound the result is an empty immutable set; otherwise it is the mutable
    // set from read with every type whose DisabledTypes flag is true removed.
    if (!player.getPersistentData().m_128441_(DATA)) return Set.of();
    var data = player.getPersistentData().m_128469_(DATA);
    var types = read(data);
    var disabled = data.m_128469_("DisabledTypes");
    types.removeIf(disabled::m_128471_);
    return types;
  }

  public static boolean toggleType(Player player, String id) {
    // Refuses on the client side, when m_6084_ is false or when m_5833_ is true, the same guards
    // that toggle applies.
    if (player.m_9236_().f_46443_ || !player.m_6084_() || player.m_5833_()) return false;
    var definition = BodyInfusionTypes.SELF.get(id);
    var data = player.getPersistentData().m_128469_(DATA);
    // If the data compound is absent, the compound fetched above is empty, read finds nothing and
    // the call returns false before anything is written.
    if (definition == null || !definition.toggleable() || !read(data).contains(id)) return false;
    // Climbing and camouflage keep their own disabled flags.
    if (definition.behavior().equals("spider_climb")) return toggle(player, 0);
    if (definition.behavior().equals("chameleon_skin")) return toggle(player, 1);
    var disabled = data.m_128469_("DisabledTypes");
    // Re-enabling removes the key instead of storing false, so an enabled type leaves no entry
    // behind.
    if (disabled.m_128471_(id)) disabled.m_128473_(id); else disabled.m_128379_(id, true);
    data.m_128365_("DisabledTypes", disabled);
    // refresh runs before sync so the granted effects already match the new flag when the client
    // is told.
    refresh(player);
    BodyNetwork.sync(player);
    return true;
  }

  @SubscribeEvent
  public static void commands(RegisterCommandsEvent e) {
    // Registers the command path thaumichorizons infusion toggle <id> and returns 1 when
    // toggleType succeeds, otherwise 0.
    e.getDispatcher().register(
        Commands.m_82127_("thaumichorizons").then(
            Commands.m_82127_("infusion").then(
                Commands.m_82127_("toggle").then(
                    Commands.m_82129_("id", ResourceLocationArgument.m_106984_()).executes(context -> {
                      var id = ResourceLocationArgument.m_107011_(context, "id");
                      return toggleType(context.getSource().m_81375_(),
                          id.m_135827_().equals("minecraft") ? id.m_135815_() : id.toString()) ? 1 : 0;
                    })))));
  }

  public static void replace(Player player, Collection<String> types) {
    // Releases WarpTumor before anything else, whatever the new types are.
    WarpTumor.release(player);
    var old = player.getPersistentData().m_128469_(DATA);
    for (var value : old.m_128437_("Effects", 8)) {
      var type = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.m_135820_(value.m_7916_()));
      var effect = type == null ? null : player.m_21124_(type);
      // Removes only instances with the level-0, ambient, permanent shape that effect() creates,
      // so the same effect from another source survives.
      if (effect != null && effect.m_267577_() && effect.m_19564_() == 0 && effect.m_19571_()) player.m_21195_(type);
    }
    // write builds a fresh compound holding only Applied, so DisabledTypes, ClimbDisabled,
    // InvisibleDisabled and the Effects record are all reset.
    player.getPersistentData().m_128365_(DATA, write(types));
    refresh(player);
    BodyNetwork.sync(player);
  }

  // Applies a permanent ambient effect and records it so only infusion-granted effects are later removed.
  private static void effect(Player player, MobEffect type) {
    var old = player.m_21124_(type);
    // A higher-level or permanent instance already present is left alone and is not recorded as
    // infusion-owned.
    if (old != null && (old.m_19564_() > 0 || old.m_267577_())) return;
    var value = new MobEffectInstance(type, -1, 0, true, false);
    // An empty curative list means no curing item removes the effect.
    value.setCurativeItems(List.of());
    player.m_7292_(value);
    var data = player.getPersistentData().m_128469_(DATA);
    var owned = data.m_128437_("Effects", 8);
    var key = StringTag.m_129297_(ForgeRegistries.MOB_EFFECTS.getKey(type).toString());
    if (!owned.contains(key)) owned.add(key);
    // The list is put back because the one fetched may be new rather than the stored one.
    data.m_128365_("Effects", owned);
  }

  public static void refresh(Player player) {
    // Runs server-side only. Behaviors are reconciled first, owned effects pruned next, and
    // maintain last, so still-active effects removed by other means are re-added.
    if (player.m_9236_().f_46443_) return;
    var types = active(player);
    BodyInfusionTypes.SELF.reconcile(player, types);
    // WarpTumor is released as soon as warped_tumor is inactive, even while other types remain.
    if (!has(player, "warped_tumor")) WarpTumor.release(player);
    var data = player.getPersistentData().m_128469_(DATA);
    if (data.m_128441_("Effects")) {
      var owned = data.m_128437_("Effects", 8);
      owned.removeIf(tag -> {
        var type = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.m_135820_(tag.m_7916_()));
        // Each recorded effect is kept only while the behavior that grants it is active. The
        // chameleon_skin effect also needs InvisibleDisabled to be false. Unknown or unmatched ids
        // evaluate to false and are pruned.
        boolean keep = type == MobEffects.f_19603_ || type == MobEffects.f_19596_
            ? has(player, "quicksilver_limbs")
            : type == MobEffects.f_19605_ ? has(player, "awake_blood")
            : type == MobEffects.f_19606_ ? has(player, "diamond_skin")
            : type == MobEffects.f_19609_ && has(player, "chameleon_skin") && !data.m_128471_("InvisibleDisabled");
        if (!keep && type != null) {
          var old = player.m_21124_(type);
          // The player's instance is removed only when it still has effect()'s shape; otherwise
          // only the record is dropped.
          if (old != null && old.m_267577_() && old.m_19564_() == 0 && old.m_19571_()) player.m_21195_(type);
        }
        return !keep;
      });
    }
    BodyInfusionTypes.SELF.maintain(player, types);
  }

  static void registerBehaviors() {
    var types = BodyInfusionTypes.SELF;
    // Maintained hooks grant effects through effect(), which records them so refresh can later
    // remove them.
    types.register("warped_tumor", (BodyInfusionTypes.Maintained) e -> WarpTumor.absorb((Player) e));
    types.register("quicksilver_limbs", (BodyInfusionTypes.Maintained) e -> { effect((Player) e, MobEffects.f_19603_); effect((Player) e, MobEffects.f_19596_); });
    types.register("awake_blood", (BodyInfusionTypes.Maintained) e -> effect((Player) e, MobEffects.f_19605_));
    types.register("diamond_skin", (BodyInfusionTypes.Maintained) e -> effect((Player) e, MobEffects.f_19606_));
    types.register("chameleon_skin", (BodyInfusionTypes.Maintained) e -> {
      // While InvisibleDisabled is set, the effect is not re-granted, keeping toggle's choice in
      // force.
      if (!e.getPersistentData().m_128469_(DATA).m_128471_("InvisibleDisabled")) effect((Player) e, MobEffects.f_19609_);
    });
    types.register("photosynthetic_skin", new BodyInfusionTypes.Hooks() {
      @Override public void onInterval(LivingEntity entity) {
        var player = (Player) entity;
        // Fires once every 200 ticks of the player's tick count, and only if both level checks
        // pass at the player's block position.
        if (player.f_19797_ % 200 == 0 && player.m_9236_().m_46461_() && player.m_9236_().m_45527_(player.m_20183_()))
          player.m_36324_().m_38707_(1, 0);
      }
    });
    // Sets the m_20301_ value to 300 on every native tick while m_20069_ holds.
    types.register("amphibious", (NativeTick) player -> { if (player.m_20069_()) player.m_20301_(300); });
    types.register("spider_climb", (NativeTick) SelfInfusions::climb);
    types.register("silverwood_heart", new NativeTick() {
      @Override public void tick(Player player) { shortenEffects(player); }

      @Override public void onHurt(LivingHurtEvent event) {
        // Damage whose type is thaumcraft:taint is set to zero and cancelled.
        if (event.getSource().m_276093_(ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.parse("thaumcraft:taint")))) {
          event.setAmount(0);
          event.setCanceled(true);
        }
      }
    });
    types.register("morphic_fingers", (OpenMenu) player -> {
      // Opens only when both menu fields are the same instance; returning false lets toggle try
      // another OpenMenu hook.
      if (player.f_36096_ != player.f_36095_) return false;
      NetworkHooks.openScreen(player,
          new SimpleMenuProvider((id, inventory, viewer) -> new MorphicFingersMenu(id, inventory), Component.m_237115_("container.thaumichorizons.fingers")),
          buffer -> {});
      return true;
    });
  }

  /**
   * Action 0 flips climbing and action 1 flips camouflage. Action 2 opens the menu of the first
   * active OpenMenu hook that succeeds, because anyMatch stops at the first true.
   */
  public static boolean toggle(Player player, int action) {
    if (player.m_9236_().f_46443_ || !player.m_6084_() || player.m_5833_()) return false;
    if (action == 2) return player instanceof ServerPlayer server && active(player).stream()
        .map(BodyInfusionTypes.SELF::hooks)
        .anyMatch(hook -> hook instanceof OpenMenu menu && menu.open(server));
    var key = action == 0 ? "spider_climb" : action == 1 ? "chameleon_skin" : "";
    // The check uses the applied types from read, not active, so a type disabled through
    // DisabledTypes is still passed here.
    if (!BodyInfusionTypes.SELF.toggleable(read(player.getPersistentData().m_128469_(DATA)), key)) return false;
    var data = player.getPersistentData().m_128469_(DATA);
    var field = action == 0 ? "ClimbDisabled" : "InvisibleDisabled";
    data.m_128379_(field, !data.m_128471_(field));
    // Turning camouflage off removes an effect()-shaped instance at once, and turning it on
    // re-grants it. Climbing needs no step here because climb reads ClimbDisabled every tick.
    if (action == 1) {
      if (data.m_128471_(field)) {
        var effect = player.m_21124_(MobEffects.f_19609_);
        if (effect != null && effect.m_267577_() && effect.m_19564_() == 0 && effect.m_19571_()) player.m_21195_(MobEffects.f_19609_);
      } else effect(player, MobEffects.f_19609_);
    }
    BodyNetwork.sync(player);
    return true;
  }

  public static void climb(Player player) {
    // Called on both sides from tick, so client and server move the player alike.
    if (!player.m_6084_() || player.m_5833_() || !has(player, "spider_climb")
        || player.getPersistentData().m_128469_(DATA).m_128471_("ClimbDisabled")) return;
    double speed;
    // Pressing into a wall gives an upward speed of 0.2, or 0 while m_6144_ holds.
    if (player.f_19862_) speed = player.m_6144_() ? 0 : 0.2;
    else {
      // Away from a wall, it looks for block collisions in a box around the player. For a width of
      // 0.6 the radius is 0.4, and the box rises to 0.9 of the height. With no block in range,
      // movement is left untouched.
      double radius = player.m_20205_() / 1.5;
      var box = new AABB(player.m_20185_() - radius, player.m_20186_(), player.m_20189_() - radius, player.m_20185_() + radius,
          player.m_20186_() + player.m_20206_() * 0.9, player.m_20189_() + radius);
      if (!player.m_9236_().m_186434_(player, box).iterator().hasNext()) return;
      speed = player.m_6144_() ? 0 : -0.15;
    }
    var movement = player.m_20184_();
    player.m_20334_(movement.f_82479_, speed, movement.f_82481_);
    // f_19789_ is zeroed on every climbing tick.
    player.f_19789_ = 0;
  }

  private static void shortenEffects(Player player) {
    // Iterates over a copy because removing and re-adding effects changes the live collection.
    for (var value : List.copyOf(player.m_21220_())) {
      var key = ForgeRegistries.MOB_EFFECTS.getKey(value.m_19544_());
      // Covers the two listed vanilla effects and four thaumcraft effect ids; the permanent ones
      // are skipped.
      boolean reduced = value.m_19544_() == MobEffects.f_19614_ || value.m_19544_() == MobEffects.f_19615_ || key != null
          && key.m_135827_().equals("thaumcraft") && Set.of("infectious_vis_exhaust", "vis_exhaust", "thaumarhia", "flux_taint").contains(key.m_135815_());
      if (reduced && !value.m_267577_()) {
        player.m_21195_(value.m_19544_());
        if (value.m_19557_() > 1) {
          // Re-added with one tick less, on top of normal ticking, keeping amplifier, visibility,
          // icon and curative items. The ambient flag is forced to false, and a duration of 1 is
          // simply removed.
          var shortened = new MobEffectInstance(value.m_19544_(), value.m_19557_() - 1, value.m_19564_(), false, value.m_19572_(), value.m_19575_());
          shortened.setCurativeItems(value.getCurativeItems());
          player.m_7292_(shortened);
        }
      }
    }
  }

  public static void tick(Player player) {
    // The client only runs climb, so movement prediction matches the server.
    if (player.m_9236_().f_46443_) {
      climb(player);
      return;
    }
    if (!player.m_6084_()) return;
    var types = active(player);
    BodyInfusionTypes.SELF.forEach(player, types, hook -> { if (hook instanceof NativeTick nativeHook) nativeHook.tick(player); });
    // At tick counts divisible by both 20 and 30, such as 60, reconciliation, interval hooks and
    // refresh all run.
    if (player.f_19797_ % 20 == 0) {
      BodyInfusionTypes.SELF.reconcile(player, types);
      BodyInfusionTypes.SELF.forEach(player, types, hook -> hook.onInterval(player));
    }
    if (player.f_19797_ % 30 == 0) refresh(player);
  }

  @SubscribeEvent public static void livingTick(LivingEvent.LivingTickEvent event) { if (event.getEntity() instanceof Player player) tick(player); }
  @SubscribeEvent public static void hurt(LivingHurtEvent event) {
    // Forwards each player hurt event to the onHurt of every active type's hook.
    if (event.getEntity() instanceof Player player) BodyInfusionTypes.SELF.forEach(player, active(player), hook -> hook.onHurt(event));
  }
  @SubscribeEvent public static void clonePlayer(PlayerEvent.Clone event) {
    if (!event.isWasDeath()) {
      // Only clones not caused by death carry the infusions over.
      event.getEntity().getPersistentData().m_128365_(DATA, event.getOriginal().getPersistentData().m_128469_(DATA).m_6426_());
      // refresh re-grants the copied infusions' effects on the new player entity.
      refresh(event.getEntity());
    }
  }
  /**
   * Lowest priority makes this run after other handlers; a death cancelled earlier is not
   * delivered here by default.
   */
  @SubscribeEvent(priority = EventPriority.LOWEST) public static void died(LivingDeathEvent event) {
    // Self-infusions are lost on death.
    if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_) replace(player, Set.of());
  }
  /**
   * Login, respawn and dimension changes each resend the player's body state.
   */
  @SubscribeEvent public static void login(PlayerEvent.PlayerLoggedInEvent event) { BodyNetwork.sync(event.getEntity()); }
  @SubscribeEvent public static void respawn(PlayerEvent.PlayerRespawnEvent event) { BodyNetwork.sync(event.getEntity()); }
  @SubscribeEvent public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) { BodyNetwork.sync(event.getEntity()); }

  /**
   * Hooks whose tick is called on every server tick from tick, unlike onInterval, which runs every
   * 20 ticks.
   */
  private interface NativeTick extends BodyInfusionTypes.Hooks {
    void tick(Player player);
  }

  /**
   * Hooks used only by toggle action 2; open returns whether a screen was shown.
   */
  private interface OpenMenu extends BodyInfusionTypes.Hooks {
    boolean open(ServerPlayer player);
  }
}
