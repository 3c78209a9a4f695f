/*
 * Models a rift block that lives through a lifetime counter and is calmed by stabilizer beams,
 * counted from leases on the server and from a synced value on the client. Each server tick
 * advances the lifetime, syncs to clients, and then either feeds on its surroundings while under
 * six beams or converts nearby dropped items into a queue that players pull out with extract. A
 * primordial pearl reserves a pocket plane, and one pearl is held in escrow until that plane is
 * ready, then consumed, or else refunded. A rift bound to a plane stops converting items and hands
 * travel off to PlaneTravel once the plane is ready.
 */
package zenvenia.plane;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.AspectNbt;
import tc4revival.aspect.TCAspects;
import tc4revival.client.ArcaneBoreDebris;
import tc4revival.content.EnergizedNodeBlock;
import tc4revival.content.MaterialType;
import tc4revival.content.TCEntities;
import tc4revival.content.TCItems;
import tc4revival.content.WispEntity;
import tc4revival.network.FocusEffectPacket;

import zenvenia.Horizons;
import zenvenia.LegacyConfig;
import zenvenia.golem.AnimatedGolems;

public final class VortexEntity extends BlockEntity implements StabilizedRift {
    /**
     * -1 means no plane is bound; convert refuses items and tick takes the plane branch whenever
     * this is 0 or more.
     */
    private int planeId = -1;
    private UUID allocation;
    /**
     * An empty stack means no pearl is held; hasEscrow and the save code both test for emptiness
     * rather than null.
     */
    private ItemStack pearlEscrow = ItemStack.f_41583_;
    private final StabilizerLeases leases = new StabilizerLeases();
    private RiftLifetime life = new RiftLifetime();
    private AspectAmounts aspects = new AspectAmounts();
    private boolean cheat;
    private boolean ateDevices;
    /**
     * On the server this is the beam count last sent to clients; on the client it is the value
     * read from the update tag's "Beams" entry.
     */
    private int syncedBeams;
    /**
     * A first-in, first-out queue: extract always spawns index 0 and removes it only after the
     * spawn succeeds.
     */
    private final List<ItemStack> outputs = new ArrayList<>();

    public VortexEntity(BlockPos pos, BlockState state) { super(Horizons.VORTEX_ENTITY.get(), pos, state); }

    public int planeId() { return this.planeId; }
    public UUID allocation() { return this.allocation; }
    public boolean hasEscrow() { return !this.pearlEscrow.m_41619_(); }
    /**
     * An arriving rift is marked cheat and already fed, and restarts its lifetime at OPENING
     * without collapsing, so it never breaks the blocks around it or feeds on its surroundings.
     */
    public void bindPlane(PocketPlanes.Plane plane, boolean arrival) {
        this.planeId = plane.id();
        this.allocation = plane.allocation();
        if (arrival) {
            this.cheat = true;
            this.ateDevices = true;
            this.life = new RiftLifetime(RiftLifetime.OPENING, false);
        }
        sync();
    }
    /**
     * If the plane is already ready the pearl counts as spent; otherwise a refund is queued under
     * this allocation, dimension and position, the plane's progress is marked cancelled at its
     * current cursor, and the escrow is cleared so it cannot be refunded twice.
     */
    public void removedWithEscrow() {
        if (this.f_58857_ instanceof ServerLevel server && !this.pearlEscrow.m_41619_() && this.allocation != null) {
            PocketPlanes data = PocketPlanes.get(server.m_7654_());
            PocketPlanes.Plane plane = data.get(this.planeId).orElse(null);
            if (plane != null && plane.ready()) { commitPearl(); return; }
            PlaneRefunds.get(server.m_7654_()).enqueue(this.allocation, server.m_46472_().m_135782_(), this.f_58858_, this.pearlEscrow);
            if (plane != null) data.progress(this.planeId, "cancelled", plane.cursor(), false);
            this.pearlEscrow = ItemStack.f_41583_;
            m_6596_();
        }
    }
    public void commitPearl() { this.pearlEscrow = ItemStack.f_41583_; sync(); }
    /**
     * With no level the count is 0; the client uses the synced number, and the server counts
     * leases still valid at the current game time.
     */
    public int beams() { return this.f_58857_ == null ? 0 : this.f_58857_.f_46443_ ? this.syncedBeams : this.leases.count(this.f_58857_.m_46467_()); }
    public int age() { return this.life.count(); }
    public boolean collapsing() { return this.life.collapsing(); }
    public boolean cheat() { return this.cheat; }
    public AspectAmounts aspects() { return this.aspects.copy(); }
    public int pendingOutputs() { return this.outputs.size(); }
    public void initialize(AspectAmounts amounts, boolean cheat) { this.aspects = amounts.copy(); this.cheat = cheat; sync(); }
    @Override public void renewStabilizer(String controller, long tick) { this.leases.renew(controller, tick); }
    @Override public void removeStabilizer(String controller) { this.leases.remove(controller); }
    /**
     * Marks the entity dirty and sends a block update with flag 2 so clients receive the update
     * tag, including Beams.
     */
    private void sync() { m_6596_(); if (this.f_58857_ != null) this.f_58857_.m_7260_(this.f_58858_, m_58900_(), m_58900_(), 2); }

    /**
     * On the client, the lifetime is advanced with the synced beam count so the local count and
     * collapse state follow the server.
     */
    public void tick() {
        if (this.f_58857_ != null && this.f_58857_.f_46443_) {
            this.life.tick(this.syncedBeams, this.cheat || hasEscrow());
            // Debris particles only show for a live, unstable rift: one that is not cheat, holds
            // no escrow and has fewer than six beams.
            if (this.life.ready() && !this.cheat && !hasEscrow() && this.syncedBeams < 6) clientDebris();
            return;
        }
        if (!(this.f_58857_ instanceof ServerLevel server)) return;
        int beams = beams();
        // Readiness and collapse are read before ticking, so a change caused by this tick can be
        // detected below.
        boolean live = this.life.ready();
        boolean collapsed = this.life.collapsing();
        // A true result from the lifetime ends the rift: a burst effect plays and the block
        // collapses, and nothing else runs this tick.
        if (this.life.tick(beams, this.cheat || hasEscrow())) {
            FocusEffectPacket.burst(server, this.f_58858_.m_252807_(), 4.0F);
            EnergizedNodeBlock.collapse(server, this.f_58858_);
            return;
        }
        // Clients are resynced when the beam count changes, when collapse starts or ends, or every
        // 20 counts so their counters do not drift.
        if (beams != this.syncedBeams || collapsed != this.life.collapsing() || this.life.count() % 20 == 0) {
            this.syncedBeams = beams;
            sync();
        }
        // Marks the entity dirty every tick so the advancing count is saved.
        m_6596_();
        if (!live || this.life.collapsing()) return;
        // On first activation the rift breaks everything around it once
        if (!this.ateDevices) {
            this.ateDevices = true;
            if (!this.cheat) {
                // Visits the 5x5x5 cube around the rift, skipping its own block and unloaded
                // positions; blocks with negative destroy speed, which are unbreakable, are left
                // alone, and the others are destroyed with drops.
                for (BlockPos position : BlockPos.m_121940_(this.f_58858_.m_7918_(-2, -2, -2), this.f_58858_.m_7918_(2, 2, 2))) {
                    if (position.equals(this.f_58858_) || !this.f_58857_.m_46805_(position)) continue;
                    BlockState state = this.f_58857_.m_8055_(position);
                    if (!state.m_60795_() && state.m_60800_(this.f_58857_, position) >= 0.0F) this.f_58857_.m_46961_(position, true);
                    // Only the 26 positions in the inner 3x3x3 shell get a burst effect.
                    if (Math.abs(position.m_123341_() - this.f_58858_.m_123341_()) <= 1 && Math.abs(position.m_123342_() - this.f_58858_.m_123342_()) <= 1 && Math.abs(position.m_123343_() - this.f_58858_.m_123343_()) <= 1) FocusEffectPacket.burst(server, position.m_252807_(), 2.0F);
                }
            }
            sync();
        }

        // A plane-bound rift never converts items; while the pearl is still in escrow it also does
        // not feed, even with few beams.
        if (this.planeId >= 0) {
            PocketPlanes.Plane plane = PocketPlanes.get(server.m_7654_()).get(this.planeId).orElse(null);
            if (plane != null && plane.ready()) {
                if (hasEscrow()) commitPearl();
                PlaneTravel.touch(this, plane, server);
            }
            if (hasEscrow()) return;
            if (beams < 6 && !this.cheat) hungry(server, beams);
            return;
        }
        // Without a plane, an unstable rift feeds, and a stabilized or cheat rift converts item
        // entities in its block box expanded by one block.
        if (beams < 6 && !this.cheat) hungry(server, beams);
        else for (ItemEntity drop : server.m_45976_(ItemEntity.class, new AABB(this.f_58858_).m_82400_(1.0))) convert(drop);
    }

    /**
     * Only a live, non-collapsing rift on the server accepts items, and without cheat it needs at
     * least six beams; the whole dropped stack is handled at once.
     */
    public boolean convert(ItemEntity drop) {
        if (!(this.f_58857_ instanceof ServerLevel server) || !drop.m_6084_() || this.life.collapsing() || !this.life.ready() || !this.cheat && beams() < 6) return false;
        ItemStack stack = drop.m_32055_();
        if (this.planeId >= 0) return false;
        if (stack.m_150930_(Horizons.CRYSTAL_WAND.get())) {
            // Each crystal wand in the stack yields one full disposable wand in the queue.
            for (int i = 0; i < stack.m_41613_(); i++) this.outputs.add(Horizons.DISPOSABLE_WAND.get().full());
            drop.m_146870_(); sync(); return true;
        }
        if (stack.m_150930_(TCItems.PRIMORDIAL_PEARL.get())) return beginPlane(server, drop);
        if (stack.m_150930_(TCItems.material(MaterialType.VOID))) {
            int remaining = stack.m_41613_();
            // Splits the stack into putty stacks of at most 16, so 40 void items queue 16, 16 and
            // 8.
            while (remaining > 0) {
                int amount = Math.min(16, remaining);
                this.outputs.add(new ItemStack(Horizons.VOID_PUTTY.get(), amount));
                remaining -= amount;
            }
            drop.m_146870_(); sync(); return true;
        }
        if (stack.m_150930_(TCItems.material(MaterialType.SALIS_MUNDUS))) {
            boolean converted = false;
            while (!stack.m_41619_()) {
                List<Entity> spawned = new ArrayList<>();
                boolean success = true;
                // Each salis consumed spawns 1 to 4 wisps, each tuned to a random aspect of this
                // rift, or to a random primal when the rift has no aspects.
                for (int i = 0, n = server.f_46441_.m_188503_(4) + 1; i < n; i++) {
                    WispEntity wisp = TCEntities.WISP.get().m_20615_(server);
                    wisp.m_6027_(f_58858_.m_123341_() + .5, f_58858_.m_123342_() + .5, f_58858_.m_123343_() + .5);
                    List<Aspect> choices = this.aspects.aspects().isEmpty() ? TCAspects.catalog().primals() : this.aspects.aspects();
                    wisp.setAspectTag(choices.get(server.f_46441_.m_188503_(choices.size())).tag());
                    if (!server.m_7967_(wisp)) { success = false; break; }
                    spawned.add(wisp);
                }
                // Undo a partial batch so no salis is consumed without its wisps
                if (!success) { spawned.forEach(Entity::m_146870_); break; }
                stack.m_41774_(1); converted = true;
            }
            // Any salis left after a failed spawn is put back on the drop rather than lost.
            if (stack.m_41619_()) drop.m_146870_(); else drop.m_32045_(stack);
            return converted;
        }
        if (stack.m_150930_(Horizons.GOLEM_POWDER.get())) {
            CompoundTag dropTag = new CompoundTag();
            drop.m_7380_(dropTag);
            // The owner comes from the item's saved Thrower UUID and must be online and in this
            // same level, or nothing is used.
            ServerPlayer owner = dropTag.m_128403_("Thrower") ? server.m_7654_().m_6846_().m_11259_(dropTag.m_128342_("Thrower")) : null;
            if (owner == null || owner.m_9236_() != this.f_58857_) return false;
            boolean used = false;
            // One powder is spent per golem summoned, stopping at the first summon that returns
            // null.
            while (!stack.m_41619_() && AnimatedGolems.summonVoid(owner, this.f_58858_.m_252807_()) != null) { stack.m_41774_(1); used = true; }
            if (stack.m_41619_()) drop.m_146870_(); else drop.m_32045_(stack);
            return used;
        }
        return false;
    }
    private boolean beginPlane(ServerLevel server, ItemEntity drop) {
        if (!LegacyConfig.pocket()) return false;
        // Planes cannot be started from inside the pocket dimension, or when that dimension's
        // level is not loaded.
        if (server.m_46472_().m_135782_().equals(PocketPlanes.DIMENSION) || server.m_7654_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, PocketPlanes.DIMENSION)) == null) return false;
        ItemStack pearl = drop.m_32055_();
        // The insertion order of the aspect amounts follows the rift's aspect order, and the same
        // map feeds both the reservation and the colour parameters.
        LinkedHashMap<String, Integer> amounts = new LinkedHashMap<>();
        for (var aspect : this.aspects.aspects()) amounts.put(aspect.tag(), this.aspects.amount(aspect));
        UUID allocation = UUID.randomUUID();
        PlaneParameters parameters = new PlaneParameters(amounts);
        // The plane is named after the pearl's custom name when it has one, and gets a random seed
        // and an origin recording this dimension and position.
        PocketPlanes.Plane plane = PocketPlanes.get(server.m_7654_()).reserve(allocation, pearl.m_41788_() ? pearl.m_41786_().getString() : "Pocket Plane", amounts, parameters.color(aspect -> TCAspects.catalog().require(aspect).color()), server.f_46441_.m_188505_(), new PocketPlanes.Origin(server.m_46472_().m_135782_(), this.f_58858_));
        // One pearl is held back until the plane is ready, so it can be refunded on failure
        this.pearlEscrow = pearl.m_255036_(1);
        bindPlane(plane, false);
        // Only one pearl is taken; the rest of the stack stays on the ground.
        pearl.m_41774_(1); if (pearl.m_41619_()) drop.m_146870_(); else drop.m_32045_(pearl);
        sync(); return true;
    }
    public boolean extract(ServerPlayer player) {
        // The player must be in the same level and within 8 blocks, a squared distance of 64.
        if (this.f_58857_ != player.m_9236_() || player.m_20238_(this.f_58858_.m_252807_()) > 64.0) return false;
        if (hasEscrow() && this.f_58857_ instanceof ServerLevel server) {
            PocketPlanes data = PocketPlanes.get(server.m_7654_());
            PocketPlanes.Plane plane = data.get(this.planeId).orElse(null);
            // A plane whose stage starts with "failed/" gives back the escrowed pearl as an item,
            // is marked cancelled, and is unbound, so the rift behaves as a plain rift afterwards.
            if (plane != null && plane.stage().startsWith("failed/")) {
                ItemEntity refund = new ItemEntity(this.f_58857_, this.f_58858_.m_123341_() + .5, this.f_58858_.m_123342_() + .5, this.f_58858_.m_123343_() + .5, this.pearlEscrow.m_41777_());
                refund.m_32060_();
                // If the refund cannot be spawned, the escrow and binding stay as they were so the
                // refund can be tried again.
                if (!this.f_58857_.m_7967_(refund)) return false;
                data.progress(this.planeId, "cancelled", plane.cursor(), false);
                this.pearlEscrow = ItemStack.f_41583_; this.planeId = -1; this.allocation = null; sync(); return true;
            }
        }
        if (outputs.isEmpty()) return false;
        ItemEntity drop = new ItemEntity(this.f_58857_, this.f_58858_.m_123341_() + .5, this.f_58858_.m_123342_() + .5, this.f_58858_.m_123343_() + .5, outputs.get(0).m_41777_());
        drop.m_32060_();
        if (!this.f_58857_.m_7967_(drop)) return false;
        outputs.remove(0); sync(); return true;
    }
    /**
     * Pulls and hurts entities within 15 blocks and breaks visible blocks, with both effects
     * weakened by each beam.
     */
    private void hungry(ServerLevel server, int beams) {
        Vec3 center = this.f_58858_.m_252807_();
        for (Entity entity : server.m_45933_(null, new AABB(this.f_58858_).m_82400_(15.0))) {
            // Invulnerable players and spectators are skipped.
            if (entity instanceof Player player && (player.m_150110_().f_35934_ || player.m_5833_())) continue;
            Vec3 delta = center.m_82546_(entity.m_20182_());
            double distanceSq = delta.m_82556_();
            if (distanceSq < 2.0) {
                if (entity instanceof FallingBlockEntity) entity.m_146870_();
                else entity.m_6469_(server.m_269111_().m_269341_(), 3.0F - beams / 2.0F);
            }
            double distance = Math.sqrt(distanceSq);
            // Entities at the exact centre have no direction to be pulled along and are skipped.
            if (distance < 1.0E-6 || distance >= 15.0) continue;
            // Pull grows toward the center and weakens with each stabilizing beam
            double strength = 1.0 - distance / 15.0;
            // For example, at distance 5 with no beams, strength is (2/3)^2 × 2 ≈ 0.89, adding
            // about 0.13 per tick along each horizontal unit component and 0.22 vertically.
            strength = strength * strength * (2.0 - beams / 3.0);
            entity.m_20256_(entity.m_20184_().m_82520_(delta.f_82479_ / distance * strength * .15, delta.f_82480_ / distance * strength * .25, delta.f_82481_ / distance * strength * .15));
            // Flagging the entity as hurt makes the server send the changed velocity to clients.
            entity.f_19864_ = true;
        }
        for (int i = 0; i < 3; i++) {
            // Each of three attempts breaks a block outright with 0 beams and otherwise with
            // chance 1/beams; only blocks with hardness from 0 up to but not including 10 are
            // destroyed.
            if (beams <= 0 || server.f_46441_.m_188503_(beams) == 0) {
                BlockPos target = visibleBlock(server);
                if (target != null) {
                    float hardness = server.m_8055_(target).m_60800_(server, target);
                    if (hardness >= 0.0F && hardness < 10.0F) server.m_46961_(target, true);
                }
            }
        }
    }
    private BlockPos visibleBlock(Level world) {
        RandomSource random = world.f_46441_;
        // Each offset is the difference of two draws from 0 to 15, giving -15 to 15 with values
        // near zero most likely.
        BlockPos target = this.f_58858_.m_7918_(random.m_188503_(16) - random.m_188503_(16), random.m_188503_(16) - random.m_188503_(16), random.m_188503_(16) - random.m_188503_(16));
        if (!world.m_46805_(target)) return null;
        int columnTop = world.m_6924_(Heightmap.Types.MOTION_BLOCKING, target.m_123341_(), target.m_123343_());
        // Lowering the target to the top of its column keeps rays aimed at the surface or below it
        // rather than into open air.
        target = new BlockPos(target.m_123341_(), Math.min(target.m_123342_(), columnTop), target.m_123343_());
        // The ray ignores the vortex block itself so it can start from its center
        ClipContext context = new ClipContext(this.f_58858_.m_252807_(), target.m_252807_(), ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, null) {
            @Override public VoxelShape m_45694_(BlockState state, BlockGetter getter, BlockPos position) {
                return position.equals(VortexEntity.this.f_58858_) ? Shapes.m_83040_() : super.m_45694_(state, getter, position);
            }
        };
        BlockHitResult hit = world.m_45547_(context);
        // Only a block hit within 16 blocks, a squared distance under 256, is returned; a miss or
        // a farther hit gives null.
        return hit.m_6662_() == HitResult.Type.BLOCK && hit.m_82425_().m_123331_(this.f_58858_) < 256.0 ? hit.m_82425_() : null;
    }
    @OnlyIn(Dist.CLIENT)
    private void clientDebris() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Skips the effect when no camera entity exists or it is more than 64 blocks away.
        if (minecraft.m_91288_() == null || minecraft.m_91288_().m_20238_(this.f_58858_.m_252807_()) > 64.0 * 64.0) return;
        // The client particle setting sets the debris count per tick: 2 for all, 1 for decreased,
        // none for minimal.
        int count = switch (minecraft.f_91066_.m_231929_().m_231551_()) { case ALL -> 2; case DECREASED -> 1; case MINIMAL -> 0; };
        for (int i = 0; i < count; i++) {
            BlockPos target = visibleBlock(this.f_58857_);
            if (target != null) ArcaneBoreDebris.spawn(this.f_58857_, target, this.f_58858_, this.f_58857_.m_8055_(target));
        }
    }
    @Override protected void m_183515_(CompoundTag tag) {
        // Beams is not written here, so it is not saved to disk; the client gets it only through
        // the update tag.
        super.m_183515_(tag); tag.m_128405_("PlaneId", this.planeId); if (this.allocation != null) tag.m_128362_("Allocation", this.allocation); if (!this.pearlEscrow.m_41619_()) tag.m_128365_("PearlEscrow", this.pearlEscrow.m_41739_(new CompoundTag())); tag.m_128405_("Count", this.life.count()); tag.m_128379_("Collapsing", this.life.collapsing()); tag.m_128379_("Cheat", this.cheat); tag.m_128379_("AteDevices", this.ateDevices); AspectNbt.write(tag, this.aspects);
        ListTag list = new ListTag(); for (ItemStack stack : this.outputs) list.add(stack.m_41739_(new CompoundTag())); tag.m_128365_("Outputs", list);
    }
    @Override public void m_142466_(CompoundTag tag) {
        // A missing PlaneId loads as -1, empty output stacks are dropped, and Beams reads as 0
        // when absent, as in saved data.
        super.m_142466_(tag); this.planeId = tag.m_128441_("PlaneId") ? tag.m_128451_("PlaneId") : -1; this.allocation = tag.m_128403_("Allocation") ? tag.m_128342_("Allocation") : null; this.pearlEscrow = tag.m_128441_("PearlEscrow") ? ItemStack.m_41712_(tag.m_128469_("PearlEscrow")) : ItemStack.f_41583_; this.life = new RiftLifetime(tag.m_128451_("Count"), tag.m_128471_("Collapsing")); this.cheat = tag.m_128471_("Cheat"); this.ateDevices = tag.m_128471_("AteDevices"); this.aspects = AspectNbt.read(tag, TCAspects.catalog()).amounts(); this.outputs.clear(); ListTag list = tag.m_128437_("Outputs", 10); for (int i = 0; i < list.size(); i++) { ItemStack stack = ItemStack.m_41712_(list.m_128728_(i)); if (!stack.m_41619_()) this.outputs.add(stack); } this.syncedBeams = tag.m_128451_("Beams");
    }
    /**
     * The update tag is the full save data plus the live beam count, so clients see lifetime,
     * escrow, outputs and beams together.
     */
    @Override public CompoundTag m_5995_() { CompoundTag tag = m_187482_(); tag.m_128405_("Beams", this.syncedBeams); return tag; }
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
    public Packet m_58483_() { return getUpdatePacket(); }
}
