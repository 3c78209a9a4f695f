/*
 * Implements a wand focus that, while use is held, casts a 10-block beam each server tick and
 * dissolves what it meets: mobs take dissolve damage, and item entities and blocks with aspect
 * values are replaced by essence crystals. cast starts the hold and usingTick does the per-tick
 * work, paying vis through the wand before acting. Block dissolving builds up over consecutive
 * ticks, with progress kept per player in a weakly keyed map that cast, release and each non-block
 * outcome clear. dissolveItem and dissolveBlock spawn crystals first and discard them again if a
 * later check or the final charge fails.
 */
package zenvenia.focus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.AspectCatalog;
import tc4revival.aspect.TCAspects;
import tc4revival.aspect.item.ItemStackAspects;
import tc4revival.content.CastingWandItem;
import tc4revival.content.EssenceCrystalItem;
import tc4revival.content.FocusUpgrade;
import tc4revival.content.TCItems;
import tc4revival.content.WandFocusItem;
import tc4revival.network.FocusEffectPacket;

import thaumcraft.api.fx.LegacyEffects;
import thaumcraft.api.wands.ItemFocusBasic;
import thaumcraft.api.wands.WandActors;

public final class DisintegrationFocusItem extends ItemFocusBasic {
    /**
     * Keyed weakly so an entry does not keep a player alive; entries are also removed explicitly
     * whenever the beam stops working a valid block.
     */
    private final Map<ServerPlayer, Work> work = new WeakHashMap<>();

    @Override
    public int color(ItemStack focus) {
        return 0x7900BF;
    }

    @Override
    public String sortingPrefix() {
        return "DS";
    }

    @Override
    public WandFocusItem.Animation animation(ItemStack focus) {
        return WandFocusItem.Animation.CHARGE;
    }

    /**
     * All three aspects are charged the same amount: costs asks 30 of each per tick, a mob hit 12
     * of each.
     */
    private static Map<Aspect, Integer> cost(int amount) {
        AspectCatalog catalog = TCAspects.catalog();
        return Map.of(
            catalog.require("ignis"), amount,
            catalog.require("perditio"), amount,
            catalog.require("terra"), amount
        );
    }

    public Map<Aspect, Integer> costs(ItemStack focus) {
        return cost(30);
    }

    @Override
    public List<FocusUpgrade> upgradesForRank(ItemStack focus, int rank) {
        // Ranks outside 1 to 5 get nothing; every valid rank offers FRUGAL and POTENCY, rank 3
        // adds ENLARGE and rank 5 adds the enervation upgrade.
        if (rank < 1 || rank > 5) return List.of();
        var result = new ArrayList<>(List.of(FocusUpgrade.FRUGAL, FocusUpgrade.POTENCY));
        if (rank == 3) result.add(FocusUpgrade.ENLARGE);
        if (rank == 5) result.add(FocusUpgrade.require("thaumichorizons:enervation"));
        return result;
    }

    @Override
    public InteractionResultHolder<ItemStack> cast(
        ItemStack stack,
        Level level,
        Player player,
        InteractionHand hand,
        BlockHitResult hit
    ) {
        // Drops progress left from an earlier hold so a new charge starts from zero.
        if (player instanceof ServerPlayer server) work.remove(server);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void release(ItemStack stack, Level level, Player player, int remaining) {
        if (player instanceof ServerPlayer server) work.remove(server);
    }

    public static AspectAmounts aspects(ItemStack input) {
        // Empty stacks and essence crystals yield no aspects, so crystals made here cannot be
        // dissolved again; otherwise a one-item copy is resolved, giving per-item values that
        // dissolveItem scales by the stack count.
        return input.m_41619_() || input.m_41720_() instanceof EssenceCrystalItem
            ? new AspectAmounts()
            : ItemStackAspects.resolve(input.m_255036_(1)).orElseGet(AspectAmounts::new);
    }

    @Override
    public void usingTick(ItemStack stack, Player player, int remaining) {
        // Runs only server-side, for a casting wand that is the very stack in use, compared by
        // identity, by a living player.
        if (!(player instanceof ServerPlayer server)
            || !(stack.m_41720_() instanceof CastingWandItem wand)
            || !player.m_6084_()
            || player.m_5833_()
            || player.m_21211_() != stack) return;

        ServerLevel level = server.m_284548_();
        ItemStack focus = WandFocusItem.attached(stack);
        // Each tick first checks the 30-per-aspect charge with the final flag false; if that
        // fails, progress is dropped and the use ends.
        if (!wand.consumeForPlayer(stack, player, costs(focus), false, false, false)) {
            work.remove(server);
            player.m_5810_();
            return;
        }

        Vec3 start = player.m_146892_();
        // The beam reaches 10 blocks along the look direction and is then cut at the first block
        // outline it meets, ignoring fluids.
        Vec3 end = start.m_82549_(player.m_20154_().m_82490_(10.0));

        BlockHitResult block = level.m_45547_(new ClipContext(start, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        if (block.m_6662_() != HitResult.Type.MISS) end = block.m_82450_();

        // The entity search box sweeps the player's bounding box along the beam and grows by 1.1
        // on every side.
        AABB path = player.m_20191_().m_82369_(end.m_82546_(start)).m_82400_(1.1);
        // Only living, targetable mobs or dropped items that are not essence crystals can stop the
        // beam.
        EntityHitResult hit = ProjectileUtil.m_37304_(level, player, start, end, path,
            entity -> entity.m_6084_() && WandActors.canTarget(player, entity)
                && (entity instanceof Mob || entity instanceof ItemEntity dropped
                && !(dropped.m_32055_().m_41720_() instanceof EssenceCrystalItem)));

        if (hit != null) end = hit.m_82450_();
        // Beam visuals go out on every third game tick only.
        if (level.m_46467_() % 3L == 0L) {
            LegacyEffects.wandBeam(player, end, 0, 0x7900BF, 1f, false);
        }

        // A mob hit ends block work and must pay 12 of each aspect with the final flag true;
        // damage is 0.5 + 0.25 × potency + 0.5 × enervation, so potency 2 and enervation 1 give
        // 1.5.
        if (hit != null && hit.m_82443_() instanceof Mob mob) {
            work.remove(server);
            if (!wand.consumeForPlayer(stack, player, cost(12), false, false, true)) return;
            FocusImpactEffects.target(level, mob.m_20182_(), FocusImpactEffects.SPARK.get(), 1);

            int enervation = getUpgradeLevel(focus, "thaumichorizons:enervation");
            // Any enervation level applies the same 40-tick effect at amplifier 0.
            if (enervation > 0) mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0));
            ResourceKey<DamageType> type = ResourceKey.m_135785_(
                Registries.f_268580_,
                ResourceLocation.parse("thaumcraft:dissolve")
            );
            mob.m_6469_(
                new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type)),
                0.5f + 0.25f * wand.focusPotency(stack, player) + 0.5f * enervation
            );
            return;
        }

        // Only items resolving to aspects are dissolved; others fall through to the block under
        // the beam.
        if (hit != null && hit.m_82443_() instanceof ItemEntity item && !aspects(item.m_32055_()).isEmpty()) {
            work.remove(server);
            dissolveItem(server, stack, wand, item);
            return;
        }

        if (block.m_6662_() != HitResult.Type.BLOCK) {
            work.remove(server);
            return;
        }
        BlockPos pos = block.m_82425_();
        BlockState state = level.m_8055_(pos);
        float hardness = state.m_60800_(level, pos);
        // Unbreakable blocks (negative hardness), states with a block entity and blocks without
        // aspects reset progress.
        if (hardness < 0f || state.m_155947_() || aspects(new ItemStack(state.m_60734_())).isEmpty()) {
            work.remove(server);
            return;
        }

        long tick = level.m_46467_();
        Work previous = work.get(server);
        // A second call within the same game tick is ignored, so progress grows once per tick.
        if (previous != null && previous.tick == tick) return;
        // Progress carries over only from the immediately preceding tick on the same position and
        // state; a skipped tick, a moved beam or a changed block restarts at zero.
        float progress = previous != null && previous.tick == tick - 1L
            && previous.pos.equals(pos) && previous.state.equals(state) ? previous.progress : 0f;
        if (progress > 0f) FocusImpactEffects.workingBlock(
            level,
            pos,
            FocusImpactEffects.SPARK.get(),
            wand.focusUpgrade(stack, FocusUpgrade.ENLARGE) > 0
        );
        // Gain per tick is 0.05 + 0.015 × potency and the block dissolves once progress reaches
        // its hardness: hardness 1.5 takes about 30 ticks at potency 0, and 19 ticks at potency 2
        // (0.08 per tick).
        progress += 0.05f + 0.015f * wand.focusPotency(stack, player);
        work.put(server, new Work(pos.m_7949_(), state, progress, tick));
        if (progress < hardness) return;

        work.remove(server);
        dissolveBlock(server, stack, wand, pos);
        if (wand.focusUpgrade(stack, FocusUpgrade.ENLARGE) > 0) {
            // With ENLARGE the 26 other blocks of the 3×3×3 cube around the target each go through
            // dissolveBlock, so each does its own checks and pays its own cost.
            for (BlockPos neighbor : BlockPos.m_121940_(pos.m_7918_(-1, -1, -1), pos.m_7918_(1, 1, 1))) {
                if (!neighbor.equals(pos)) dissolveBlock(server, stack, wand, neighbor.m_7949_());
            }
        }
    }

    // Returns null, after removing anything already spawned, if a crystal cannot be added to the level.
    private static List<ItemEntity> spawnCrystals(
        ServerPlayer player,
        Vec3 pos,
        AspectAmounts aspects,
        int multiplier
    ) {
        List<ItemEntity> spawned = new ArrayList<>();
        for (var entry : aspects.view().entrySet()) {
            // Long arithmetic keeps value × multiplier from overflowing; each aspect is split into
            // stacks of at most 64, so 5 per item × 16 items = 80 gives one 64 and one 16.
            long count = (long) entry.getValue() * multiplier;
            // Zero or negative amounts spawn nothing.
            if (count <= 0L) continue;
            while (count > 0L) {
                int size = (int) Math.min(64L, count);
                ItemEntity item = new ItemEntity(
                    player.m_9236_(),
                    pos.f_82479_,
                    pos.f_82480_,
                    pos.f_82481_,
                    TCItems.ESSENCE_CRYSTAL.get().of(entry.getKey(), size)
                );
                item.m_20331_(true);
                item.m_32060_();
                if (!player.m_9236_().m_7967_(item)) {
                    spawned.forEach(Entity::m_146870_);
                    return null;
                }
                spawned.add(item);
                count -= size;
            }
        }
        return spawned;
    }

    /**
     * Converts an item entity into crystals for its per-item aspects times the stack count;
     * returns false, leaving the entity in place, when it is gone, has no aspects, cannot be paid
     * for or its crystals cannot all be spawned.
     */
    public boolean dissolveItem(
        ServerPlayer player,
        ItemStack stack,
        CastingWandItem wand,
        ItemEntity entity
    ) {
        ItemStack input = entity.m_32055_();
        AspectAmounts values = aspects(input);
        if (!entity.m_6084_() || values.isEmpty()
            || !wand.consumeForPlayer(stack, player, costs(WandFocusItem.attached(stack)), false, false, false)) return false;
        // The copy lets the code confirm after spawning that the entity still holds exactly what
        // was priced; if not, or if the committing charge fails, the crystals are removed.
        ItemStack snapshot = input.m_41777_();
        List<ItemEntity> outputs = spawnCrystals(player, entity.m_20182_(), values, input.m_41613_());
        if (outputs == null) return false;
        if (!entity.m_6084_() || !ItemStack.m_41728_(snapshot, entity.m_32055_())
            || !wand.consumeForPlayer(stack, player, costs(WandFocusItem.attached(stack)), false, false, true)) {
            outputs.forEach(Entity::m_146870_);
            return false;
        }
        // Particle count follows the dissolved stack size.
        FocusImpactEffects.target(player.m_284548_(), entity.m_20182_(), FocusImpactEffects.SPARK.get(), snapshot.m_41613_());
        FocusEffectPacket.burst(player.m_9236_(), entity.m_20182_(), 1f);
        entity.m_146870_();
        return true;
    }

    /**
     * Replaces one block with crystals for its aspects, once, after checking permissions and
     * paying the cost; returns false with the block and world unchanged on any failure.
     */
    public boolean dissolveBlock(ServerPlayer player, ItemStack stack, CastingWandItem wand, BlockPos pos) {
        ServerLevel level = player.m_284548_();
        // Any failed player or level check returns false before anything is spent.
        if (!player.m_36326_() || player.m_5833_() || !level.m_46805_(pos)
            || level.m_151570_(pos) || !level.m_6857_().m_61937_(pos)
            || !level.m_7966_(player, pos) || !player.m_36204_(pos, Direction.UP, stack)) return false;
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || state.m_155947_()) return false;
        float hardness = state.m_60800_(level, pos);
        if (hardness < 0f) return false;
        AspectAmounts values = aspects(new ItemStack(state.m_60734_()));
        // Forge's break event returns -1 when cancelled; the state is compared again afterwards
        // because event handlers may have changed the block.
        if (values.isEmpty()
            || ForgeHooks.onBlockBreakEvent(level, player.f_8941_.m_9290_(), player, pos) == -1
            || !level.m_8055_(pos).equals(state)
            || !wand.consumeForPlayer(stack, player, costs(WandFocusItem.attached(stack)), false, false, false)) return false;
        // Crystals are spawned before the block is removed, so a spawn failure leaves the block
        // untouched.
        List<ItemEntity> outputs = spawnCrystals(player, pos.m_252807_(), values, 1);
        if (outputs == null) return false;
        // Flag 3 updates neighbours and clients; a changed state or failed placement removes the
        // crystals.
        if (!level.m_8055_(pos).equals(state) || !level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3)) {
            outputs.forEach(Entity::m_146870_);
            return false;
        }
        // If the committing charge fails the original state is put back and the crystals removed.
        if (!wand.consumeForPlayer(stack, player, costs(WandFocusItem.attached(stack)), false, false, true)) {
            level.m_7731_(pos, state, 3);
            outputs.forEach(Entity::m_146870_);
            return false;
        }
        // Level event 2001 with the state's id plays the usual block-break particles and sound.
        level.m_46796_(2001, pos, Block.m_49956_(state));
        FocusEffectPacket.burst(level, pos.m_252807_(), 1f);
        return true;
    }

    // Dissolving progress on a block, kept per player while the beam stays on it.
    private record Work(BlockPos pos, BlockState state, float progress, long tick) {}
}
