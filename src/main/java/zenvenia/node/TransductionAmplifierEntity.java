/*
 * Block entity that, on the server, adds a bonus to the energized node next to it through
 * EnergizedNodeApi, registered under its own device UUID. The bonus is 10 of each primal reached
 * by fully reducing the node's permanent aura, and it is cached until the catalog instance or the
 * aura changes. activeTicks counts ticks in which amplify succeeded. Every 50 such ticks, the
 * number of amplifiers on the same node drives escalating effects: damage with lightning sparks,
 * flux placement, and finally replacing the node with a vortex. revoke withdraws the registration
 * and resets state, and sync pushes state changes toward clients.
 */
package zenvenia.node;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.AspectCatalog;
import tc4revival.aspect.TCAspects;
import tc4revival.content.EnergizedNodeBlockEntity;
import tc4revival.content.FiniteFluidBlock;
import tc4revival.content.NodeConverterBlockEntity;
import tc4revival.content.TCArcane;
import tc4revival.network.FocusEffectPacket;

import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.nodes.EnergizedNodeApi;

import zenvenia.Horizons;
import zenvenia.plane.PocketPlanes;
import zenvenia.plane.VortexEntity;

public final class TransductionAmplifierEntity extends BlockEntity
{
    /**
     * Key under which this amplifier registers with the node; it is saved, so a reload reuses the
     * same key instead of a new random one.
     */
    private UUID device = UUID.randomUUID();
    /**
     * Grows only while amplify succeeds; revoke resets it to zero, and it drives the 50-tick
     * effect cycle.
     */
    private int activeTicks;
    private boolean active;
    /**
     * Inputs the bonus was last built from; cachedBonus is rebuilt only when the catalog differs
     * by identity or the aura's view differs by equality.
     */
    private AspectCatalog cachedCatalog;
    private AspectAmounts cachedAura;
    private AspectList cachedBonus;

    public TransductionAmplifierEntity(BlockPos pos, BlockState state)
    {
        super(Horizons.TRANSDUCTION_AMPLIFIER_ENTITY.get(), pos, state);
    }

    public boolean active()
    {
        return this.active;
    }

    /**
     * Follows activeTicks up to a cap of 50, for example 20 active ticks give 20 and 120 give 50.
     */
    public int extension()
    {
        return Math.min(50, this.activeTicks);
    }

    public BlockPos target()
    {
        return this.f_58858_.m_121945_(this.m_58900_().m_61143_(TransductionAmplifierBlock.FACING).m_122424_());
    }

    /**
     * Null when there is no level, the target position fails the first check, or the block entity
     * there is not an energized node.
     */
    private EnergizedNodeBlockEntity node()
    {
        return this.f_58857_ != null && this.f_58857_.m_46805_(this.target()) && this.f_58857_.m_7702_(this.target()) instanceof EnergizedNodeBlockEntity n ? n : null;
    }

    /**
     * With no node found, only the local fields are reset.
     */
    public void revoke()
    {
        EnergizedNodeBlockEntity n = this.node();
        if (n != null)
        {
            EnergizedNodeApi.remove(n, this.device);
        }

        this.active = false;
        this.activeTicks = 0;
    }

    private void sync()
    {
        this.m_6596_();
        this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 2);
    }

    public void tick()
    {
        if (this.f_58857_ != null && !this.f_58857_.f_46443_)
        {
            // When the target cannot be checked, this tick changes nothing, not even active.
            if (!this.f_58857_.m_46805_(this.target()))
            {
                return;
            }
            EnergizedNodeBlockEntity n = this.node();
            // A missing node withdraws the registration and breaks the amplifier block itself.
            if (n == null)
            {
                this.revoke();
                this.f_58857_.m_46961_(this.f_58858_, true);
                return;
            }
            // In the PocketPlanes dimension the block is broken the same way, and a small
            // explosion with ExplosionInteraction.NONE is centred on it.
            if (this.f_58857_.m_46472_().m_135782_().equals(PocketPlanes.DIMENSION))
            {
                this.revoke();
                this.f_58857_.m_46961_(this.f_58858_, true);
                this.f_58857_.m_254849_(null, this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D, 1.0F, Level.ExplosionInteraction.NONE);
                return;
            }
            // When this check fails, an active amplifier revokes and syncs; an inactive one just
            // returns, so only a change is synced.
            if (!this.f_58857_.m_276867_(this.f_58858_))
            {
                if (this.active)
                {
                    this.revoke();
                    this.sync();
                }
                return;
            }
            AspectAmounts aura = EnergizedNodeApi.permanentAura(n).unwrap();
            AspectCatalog catalog = TCAspects.catalog();
            if (this.cachedCatalog != catalog || this.cachedAura == null || !this.cachedAura.view().equals(aura.view()))
            {
                this.cachedCatalog = catalog;
                this.cachedAura = aura;
                AspectAmounts bonus = new AspectAmounts();
                // Each primal gets a flat 10 whatever its amount, so an aura reducing to two
                // primals yields a bonus of 10 and 10.
                for (Aspect aspect : catalog.toPrimals(aura, AspectCatalog.Reduction.MAXIMUM).aspects())
                {
                    bonus.add(aspect, 10);
                }
                this.cachedBonus = AspectList.from(bonus);
            }
            // An aura with no primals gives an empty bonus, which is handled like the failed check
            // above.
            if (this.cachedBonus.size() == 0)
            {
                if (this.active)
                {
                    this.revoke();
                    this.sync();
                }
                return;
            }
            boolean previous = this.active;
            // amplify is repeated every tick; active mirrors its result, and a false result leaves
            // activeTicks unchanged rather than reset.
            this.active = EnergizedNodeApi.amplify(n, this.device, this.cachedBonus, 3);
            if (this.active)
            {
                this.activeTicks++;
            }
            // Syncs on any change of active, on every tick while activeTicks is at most 50 (while
            // extension() still rises), and after that every 50th tick.
            if (previous != this.active || this.activeTicks <= 50 || this.activeTicks % 50 == 0)
            {
                this.sync();
            }
            // Once per 50 active ticks: more than one amplifier damages living entities within 10
            // blocks, more than three converts the node, and more than two may spill flux.
            if (this.active && this.activeTicks % 50 == 0)
            {
                int count = EnergizedNodeApi.activeAmplifiers(n);
                if (count > 1)
                {
                    for (LivingEntity target : this.f_58857_.m_45976_(LivingEntity.class, new AABB(this.f_58858_).m_82400_(10.0D)))
                    {
                        target.m_6469_(this.f_58857_.m_269111_().m_269425_(), 4.0F);
                        this.spark(target.m_20191_().m_82399_());
                    }
                }
                if (count > 3)
                {
                    // The aura is read before clear so the vortex can be initialized with it.
                    AspectAmounts base = EnergizedNodeApi.permanentAura(n).unwrap();
                    BlockPos pos = this.target();
                    EnergizedNodeApi.clear(n);
                    // A node converter at the adjoining position is removed before the node
                    // becomes a vortex.
                    if (this.f_58857_.m_7702_(pos.m_7494_()) instanceof NodeConverterBlockEntity)
                    {
                        BlockState state = this.f_58857_.m_8055_(pos.m_7494_());
                        this.f_58857_.m_7731_(pos.m_7494_(), Blocks.f_50016_.m_49966_(), 2);
                        Block.m_49950_(state, this.f_58857_, pos.m_7494_());
                    }
                    // The vortex's block entity gets the saved aura, and the return skips the flux
                    // roll for this cycle.
                    this.f_58857_.m_7731_(pos, Horizons.VORTEX.get().m_49966_(), 2);
                    if (this.f_58857_.m_7702_(pos) instanceof VortexEntity vortex)
                    {
                        vortex.initialize(base, false);
                    }
                    this.f_58857_.m_46672_(pos, Horizons.VORTEX.get());
                    return;
                }
                // A 1-in-4 roll, made only when the node conversion did not happen.
                if (count > 2 && this.f_58857_.f_46441_.m_188503_(4) == 2)
                {
                    // Each axis offset ranges from -8 to 7 around the amplifier.
                    BlockPos pos = this.f_58858_.m_7918_(this.f_58857_.f_46441_.m_188503_(16) - 8, this.f_58857_.f_46441_.m_188503_(16) - 8, this.f_58857_.f_46441_.m_188503_(16) - 8);
                    if (this.f_58857_.m_46805_(pos) && this.f_58857_.m_46859_(pos))
                    {
                        // Positions above the amplifier get FLUX_GAS; positions at its height or
                        // below get FLUX_GOO.
                        this.f_58857_.m_7731_(pos, (pos.m_123342_() > this.f_58858_.m_123342_() ? TCArcane.FLUX_GAS.get() : TCArcane.FLUX_GOO.get()).m_49966_(), 3);
                        this.spark(pos.m_252807_());
                    }
                }
                return;
            }
        }
    }

    private void spark(Vec3 end)
    {
        FocusEffectPacket.lightning(this.f_58857_, this.f_58858_.m_252807_(), end);
    }

    /**
     * Revokes first so the node drops this device's bonus when the entity goes away.
     */
    @Override
    public void m_7651_()
    {
        this.revoke();
        super.m_7651_();
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        tag.m_128362_("Device", this.device);
        tag.m_128405_("ActiveTicks", this.activeTicks);
        tag.m_128379_("Active", this.active);
    }

    /**
     * Device is replaced only when the tag holds one, and a negative ActiveTicks is clamped to 0.
     */
    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        if (tag.m_128403_("Device"))
        {
            this.device = tag.m_128342_("Device");
        }
        this.activeTicks = Math.max(0, tag.m_128451_("ActiveTicks"));
        this.active = tag.m_128471_("Active");
    }

    @Override
    public CompoundTag m_5995_()
    {
        return this.m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket()
    {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_58483_()
    {
        return this.getUpdatePacket();
    }
}
