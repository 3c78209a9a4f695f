/*
 * Turns one accepted input item at a time into 1200 soul bits and feeds them to the block above,
 * which is either a BrainJarBlockEntity or a SoulReceiver. It draws aer vis from the network to
 * move more bits per tick. On the server, each tick checks in order: any leftover sand has been
 * output, the block above can take something, and a unit is loaded. Any failed check clears the
 * working flag. When a unit runs out, one sand stack goes into the inventory below or is dropped.
 * The client only uses the synced working flag to spin the sieve and play effects.
 */
package zenvenia.soul;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;

import tc4revival.aspect.TCAspects;
import tc4revival.content.BrainJarBlockEntity;
import tc4revival.content.VisNetworkNodeBlockEntity;

import zenvenia.Horizons;

public final class SoulExtractorEntity extends VisNetworkNodeBlockEntity {
    private int remaining;
    private boolean working;
    private float rotation, previousRotation;
    private ItemStack sand = ItemStack.f_41583_;
    /**
     * Internal one-slot store; every change marks the entity and pushes a block update, so clients
     * see the new contents.
     */
    public final ItemStackHandler input = new ItemStackHandler(1) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return stack.m_150930_(Items.f_42049_);
        }

        @Override
        protected void onContentsChanged(int slot) {
            changed();
        }
    };
    /**
     * Handler offered to other blocks: insertion goes through input and its item check, while
     * extraction always returns empty, so pipes can only feed the extractor.
     */
    private LazyOptional<IItemHandler> capability = LazyOptional.of(() -> new IItemHandler() {
        @Override
        public int getSlots() {
            return 1;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return input.getStackInSlot(slot);
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            return input.insertItem(slot, stack, simulate);
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return ItemStack.f_41583_;
        }

        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return input.isItemValid(slot, stack);
        }
    });

    /**
     * Interpolates the sieve angle for rendering. For example, previous 90, current 91 and partial
     * 0.5 give 90.5. The wrap happens before previousRotation is taken, so the two values never
     * straddle 360 and 0.
     */
    public float sieveRotation(float partial) {
        return previousRotation + (rotation - previousRotation) * partial;
    }

    public SoulExtractorEntity(BlockPos pos, BlockState blockState) {
        super(Horizons.SOUL_EXTRACTOR_ENTITY.get(), pos, blockState);
    }

    public int range() {
        return 8;
    }

    public boolean source() {
        return false;
    }

    public int remaining() {
        return remaining;
    }

    public boolean working() {
        return working;
    }

    /**
     * Marks the entity changed and, on the server, sends a block update with flags 3, so working
     * and remaining reach clients through the update tag.
     */
    private void changed() {
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /**
     * Syncs only when the flag actually flips, so idle ticks send nothing.
     */
    private void active(boolean active) {
        if (working != active) {
            working = active;
            changed();
        }
    }

    /**
     * While already running, it only marks the entity changed, without a client update, and only
     * on ticks where game time plus the packed position is a multiple of 20. The position offset
     * staggers neighbouring extractors.
     */
    private void markRunning() {
        if (!working) {
            working = true;
            changed();
        } else if (f_58857_ != null && (f_58857_.m_46467_() + f_58858_.m_121878_()) % 20 == 0) {
            m_6596_();
        }
    }

    public void tick() {
        // Network ticking runs on both sides and before the world check.
        tickNetwork();
        if (f_58857_ == null) {
            return;
        }
        // Client side only animates. The angle wraps after reaching 360, and previousRotation is
        // taken before the increment. Sound and particles fire once per 360 working ticks, on the
        // tick the angle hits exactly 360.
        if (f_58857_.f_46443_) {
            if (rotation >= 360) {
                rotation -= 360;
            }
            previousRotation = rotation;
            if (working && ++rotation == 360) {
                var pos = f_58858_.m_252807_();
                f_58857_.m_7785_(pos.f_82479_, pos.f_82480_, pos.f_82481_, SoundEvents.f_12331_, SoundSource.BLOCKS,
                        1f, 0f, false);
                // Ten particles spread up to 0.4 either way horizontally, 0.3 above the centre,
                // each rising at a random speed below 0.25.
                for (int i = 0; i < 10; ++i) {
                    f_58857_.m_7106_(ParticleTypes.f_123806_,
                            pos.f_82479_ + 0.8 * (f_58857_.f_46441_.m_188500_() - 0.5), pos.f_82480_ + 0.3,
                            pos.f_82481_ + 0.8 * (f_58857_.f_46441_.m_188500_() - 0.5), 0,
                            0.25 * f_58857_.f_46441_.m_188500_(), 0);
                }
            }
            return;
        }
        // Sand still waiting to be output blocks all work; finishing another unit now would
        // overwrite it.
        if (!sand.m_41619_()) {
            outputSand();
            if (!sand.m_41619_()) {
                active(false);
                return;
            }
        }
        if (!f_58857_.m_46805_(f_58858_.m_7494_())) {
            active(false);
            return;
        }
        var above = f_58857_.m_7702_(f_58858_.m_7494_());
        // Simulates giving one point to a jar, or checks the receiver's room. It runs before an
        // item is loaded, so no item is spent when nothing above can be fed.
        boolean canBeFed = above instanceof BrainJarBlockEntity jar ? jar.insertExperience(1, true) > 0
                : above instanceof SoulReceiver receiver && receiver.soulRoom() > 0;
        if (!canBeFed) {
            active(false);
            return;
        }
        // Loads a new unit by consuming one input item for 1200 bits. Here the entity is only
        // marked changed, with no client update.
        if (remaining == 0) {
            if (input.getStackInSlot(0).m_41619_()) {
                active(false);
                return;
            }
            input.extractItem(0, 1, false);
            remaining = 1200;
            m_6596_();
        }
        if (above instanceof BrainJarBlockEntity jar) {
            if (jar.insertExperience(1, true) == 0) {
                active(false);
                return;
            }
            // Base rate is one bit, plus up to min(10, remaining - 1) more paid with aer, capped
            // at remaining. With remaining 5 and full vis, that is 1 + 4 = 5. With remaining 1, no
            // vis is requested.
            int bits = Math.min(remaining, 1 + consumeVis(TCAspects.catalog().require("aer"),
                    Math.min(10, remaining - 1)));
            // Each bit becomes one experience point with a 1 in 100 chance, so a 1200-bit unit
            // yields about 12 points.
            for (int i = 0; i < bits; ++i) {
                if (f_58857_.f_46441_.m_188503_(100) == 0) {
                    jar.insertExperience(1, false);
                }
            }
            remaining -= bits;
            markRunning();
            if (remaining == 0) {
                sand = new ItemStack(Items.f_41830_);
                outputSand();
            }
        } else if (above instanceof SoulReceiver receiver) {
            // Transfer is capped by both the unit and the receiver. Vis is requested for at most
            // room - 1, so 1 + bits never exceeds room. For example, remaining 1200 and soulRoom 4
            // request 3 vis and offer at most 4 bits.
            int room = Math.min(remaining, receiver.soulRoom());
            if (room <= 0) {
                active(false);
                return;
            }
            int bits = consumeVis(TCAspects.catalog().require("aer"), Math.min(10, room - 1));
            int accepted = receiver.acceptSoulBits(Math.min(room, 1 + bits));
            if (accepted <= 0) {
                active(false);
                return;
            }
            // Only bits the receiver accepted are deducted, so a partial accept leaves the rest
            // for later ticks.
            remaining -= Math.min(room, accepted);
            markRunning();
            if (remaining == 0) {
                sand = new ItemStack(Items.f_41830_);
                outputSand();
            }
        } else {
            active(false);
        }
    }

    /**
     * Inserts into the handler below through its top face, then spawns what is left as an item
     * entity at the block's bottom centre. Sand is cleared only if that spawn succeeds; otherwise
     * tick retries next time.
     */
    private void outputSand() {
        if (f_58857_ == null || f_58857_.f_46443_ || sand.m_41619_()) {
            return;
        }
        var below = f_58858_.m_7495_();
        if (!f_58857_.m_46805_(below)) {
            return;
        }
        var target = f_58857_.m_7702_(below);
        if (target != null) {
            var inventory = target.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve();
            if (inventory.isPresent()) {
                sand = ItemHandlerHelper.insertItemStacked(inventory.get(), sand, false);
            }
        }
        if (!sand.m_41619_()) {
            var item = new ItemEntity(f_58857_, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_(),
                    f_58858_.m_123343_() + 0.5, sand.m_41777_());
            if (f_58857_.m_7967_(item)) {
                sand = ItemStack.f_41583_;
            }
        }
        // Runs whenever there was sand to output, even if nothing moved.
        changed();
    }

    /**
     * Called on removal: drops up to 64 input items and any pending sand at the block centre.
     * Progress in remaining is not kept.
     */
    public void broken() {
        if (f_58857_ == null || f_58857_.f_46443_) {
            return;
        }
        Containers.m_18992_(f_58857_, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5,
                f_58858_.m_123343_() + 0.5, input.extractItem(0, 64, false));
        if (!sand.m_41619_()) {
            Containers.m_18992_(f_58857_, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5,
                    f_58858_.m_123343_() + 0.5, sand);
            sand = ItemStack.f_41583_;
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // Supplies the insert-only handler for the item capability on every side; other
        // capabilities go to the parent.
        if (!m_58901_() && capability == ForgeCapabilities.ITEM_HANDLER) {
            return this.capability.cast();
        }
        return super.getCapability(capability, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        capability.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        // An invalidated LazyOptional cannot be reused, so a new one is built over slot 0. Its
        // extraction is blocked, matching the first handler.
        capability = LazyOptional.of(() -> new RangedWrapper(input, 0, 1) {
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                return ItemStack.f_41583_;
            }
        });
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Input", input.serializeNBT());
        tag.m_128405_("Remaining", remaining);
        tag.m_128379_("Working", working);
        tag.m_128365_("Sand", sand.m_41739_(new CompoundTag()));
    }

    /**
     * Loading sanitises the data. Size is forced to 1 so saved data cannot change the slot count.
     * A wrong item is removed and a valid stack is capped at 64. remaining is clamped to 0..1200.
     * Sand survives only as that item, with count 1.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        var inputTag = tag.m_128469_("Input").m_6426_();
        inputTag.m_128405_("Size", 1);
        input.deserializeNBT(inputTag);
        if (!input.getStackInSlot(0).m_150930_(Items.f_42049_)) {
            input.setStackInSlot(0, ItemStack.f_41583_);
        } else {
            input.getStackInSlot(0).m_41764_(Math.min(64, input.getStackInSlot(0).m_41613_()));
        }
        remaining = Math.max(0, Math.min(1200, tag.m_128451_("Remaining")));
        working = tag.m_128471_("Working");
        sand = ItemStack.m_41712_(tag.m_128469_("Sand"));
        if (!sand.m_150930_(Items.f_41830_)) {
            sand = ItemStack.f_41583_;
        } else {
            sand.m_41764_(1);
        }
    }

    @Override
    public CompoundTag m_5995_() {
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
