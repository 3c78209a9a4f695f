/*
 * Collects soul bits pushed in through SoulReceiver, for example by a SoulExtractorEntity below
 * it, and cognitio essentia pulled in through its top face. Both go into a SoulAssembly, which
 * turns them into whole souls. A player can bottle one soul into an empty creature jar and gets a
 * SoulJar tagged with a random profession. A short forging countdown, restarted by every accepted
 * batch, drives working() and the client ring effects. State is saved and sent to clients through
 * the full update tag.
 */
package zenvenia.soul;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.TCAspects;
import tc4revival.content.EssentiaTransport;

import thaumcraft.api.fx.LegacyEffects;

import zenvenia.Horizons;
import zenvenia.containment.CreatureJar;
import zenvenia.containment.SoulJar;

public final class SoulforgeEntity extends BlockEntity implements SoulReceiver, EssentiaTransport {
    /**
     * Holds bits, souls and energy; this class reads counts from it and never changes them
     * directly.
     */
    private final SoulAssembly assembly = new SoulAssembly();
    /**
     * Ticks left in the working state. It is reset to 3 on each accepted batch, so it stays above
     * zero while bits arrive every tick.
     */
    private int forging;

    public SoulforgeEntity(BlockPos pos, BlockState blockState) {
        super(Horizons.SOULFORGE_ENTITY.get(), pos, blockState);
    }

    public int souls() {
        return assembly.souls();
    }

    public int progress() {
        return assembly.bits();
    }

    public int energy() {
        return assembly.energy();
    }

    public boolean working() {
        return forging > 0;
    }

    private void changed() {
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    public int soulRoom() {
        return assembly.room();
    }

    @Override
    public int acceptSoulBits(int bits) {
        // Bits are taken only on the server; a client call returns 0, so no caller counts bits as
        // delivered there.
        if (f_58857_ == null || f_58857_.f_46443_) {
            return 0;
        }
        int accepted = assembly.accept(bits);
        if (accepted > 0) {
            forging = 3;
            changed();
        }
        return accepted;
    }

    public boolean bottle(ServerPlayer player, ItemStack empty) {
        // Requires the same level and this entity still at its position. The player must be within
        // 8 blocks (squared distance 64), the item must be an empty jar, and at least one soul
        // must be stored.
        if (f_58857_ == null || f_58857_.f_46443_ || player.m_9236_() != f_58857_ || f_58857_.m_7702_(f_58858_) != this
                || player.m_20238_(f_58858_.m_252807_()) > 64 || !CreatureJar.empty(empty) || souls() == 0) {
            return false;
        }
        var professions = new ArrayList<ResourceLocation>();
        // The five fixed entries keep the list non-empty. Every registry entry outside the
        // minecraft namespace is added after them.
        for (var profession : List.of("farmer", "librarian", "cleric", "armorer", "butcher")) {
            professions.add(ResourceLocation.parse("minecraft:" + profession));
        }
        for (var id : BuiltInRegistries.f_256735_.m_6566_()) {
            if (!id.m_135827_().equals("minecraft")) {
                professions.add(id);
            }
        }
        // Picks uniformly at random. The soul is removed only after the jar exchange succeeds, so
        // a failed exchange costs nothing.
        var jar = SoulJar.create(professions.get(f_58857_.f_46441_.m_188503_(professions.size())));
        if (!CreatureJar.exchange(player, empty, jar)) {
            return false;
        }
        assembly.takeSoul();
        changed();
        return true;
    }

    public void tick() {
        if (f_58857_ == null) {
            return;
        }
        if (f_58857_.f_46443_) {
            // Every third tick while working, four ring effects appear near the top corners, inset
            // 0.025 and 0.75 blocks up.
            if (working() && f_58857_.m_46467_() % 3 == 0) {
                for (int x : new int[] { 0, 1 }) {
                    for (int z : new int[] { 0, 1 }) {
                        LegacyEffects.emit(f_58857_, "forge_ring", new Vec3(f_58858_.m_123341_() + 0.025 + 0.95 * x,
                                f_58858_.m_123342_() + 0.75, f_58858_.m_123343_() + 0.025 + 0.95 * z),
                                Vec3.f_82478_, 0xffffff, 1f, 3, 1, 0f, 0f);
                    }
                }
            }
            return;
        }
        // Syncs when the countdown reaches zero, so clients stop the effects.
        if (forging > 0 && --forging == 0) {
            changed();
        }
        // Zero suction means energy is at least 3000, so nothing is pulled.
        if (suction(Direction.UP) == 0 || !f_58857_.m_46805_(f_58858_.m_7494_())) {
            return;
        }
        var source = f_58857_.m_7702_(f_58858_.m_7494_());
        // Pulls only if the source above outputs downward, its own suction is below our 128, and
        // its minimum suction allows 128. At most one unit moves per tick.
        if (source instanceof EssentiaTransport transport && transport.connectable(Direction.DOWN) &&
                transport.canOutput(Direction.DOWN) && transport.suction(Direction.DOWN) < 128 &&
                transport.minimumSuction() <= 128) {
            var type = transport.essentiaType(Direction.DOWN);
            if (type != null && type.tag().equals("cognitio") && transport.essentiaAmount(Direction.DOWN) > 0 &&
                    transport.takeEssentia(type, 1, Direction.DOWN) == 1) {
                addEssentia(type, 1, Direction.UP);
            }
        }
    }

    @Override
    public boolean connectable(Direction side) {
        return side == Direction.UP;
    }

    /**
     * Essentia is accepted only through the top face.
     */
    public boolean canInput(Direction side) {
        return connectable(side);
    }

    @Override
    public boolean canOutput(Direction side) {
        return false;
    }

    @Override
    public Aspect essentiaType(Direction side) {
        // Reports cognitio only when there is energy to report.
        return connectable(side) && energy() > 0 ? TCAspects.catalog().require("cognitio") : null;
    }

    public Aspect suctionType(Direction side) {
        return connectable(side) ? TCAspects.catalog().require("cognitio") : null;
    }

    public int addEssentia(Aspect aspect, int amount, Direction side) {
        if (f_58857_ == null || f_58857_.f_46443_ || !connectable(side) || aspect == null ||
                !aspect.tag().equals("cognitio")) {
            return 0;
        }
        int added = assembly.addEssentia(amount);
        if (added > 0) {
            changed();
        }
        return added;
    }

    @Override
    public int takeEssentia(Aspect aspect, int amount, Direction side) {
        return 0;
    }

    @Override
    public int essentiaAmount(Direction side) {
        // Whole units are reported as energy / 1000; for example, 2500 energy reports 2.
        return connectable(side) ? energy() / 1000 : 0;
    }

    @Override
    public int suction(Direction side) {
        // Pulls at 128 on the top face until energy reaches 3000.
        return connectable(side) && energy() < 3000 ? 128 : 0;
    }

    @Override
    public int minimumSuction() {
        return 0;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Bits", progress());
        tag.m_128405_("Souls", souls());
        tag.m_128405_("Energy", energy());
        tag.m_128405_("Forging", forging);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        assembly.load(tag.m_128451_("Bits"), tag.m_128451_("Souls"), tag.m_128451_("Energy"));
        // forging is clamped to 0..3. Bits, souls and energy go to the assembly as read.
        forging = Math.max(0, Math.min(3, tag.m_128451_("Forging")));
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full saved data, so clients see the counts and the forging
        // countdown.
        return m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
