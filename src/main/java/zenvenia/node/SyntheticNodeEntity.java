/*
 * Holds a man-made node's aspect capacity and current aspects, saves and loads both, and sends
 * them to clients through the block entity data packet and the update tag. drainer finds the
 * nearest player within 8 blocks if that player is using an item, and drainColor picks the colour
 * of the aspect held most.
 */
package zenvenia.node;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.AspectNbt;
import tc4revival.aspect.TCAspects;

import zenvenia.Horizons;

/** A man-made node: the aspects it can hold (capacity) and those it holds now, both saved. */
public final class SyntheticNodeEntity extends BlockEntity {
    private AspectAmounts capacity = new AspectAmounts();
    private AspectAmounts aspects = new AspectAmounts();

    public SyntheticNodeEntity(BlockPos pos, BlockState state) {
        super(Horizons.SYNTHETIC_NODE_ENTITY.get(), pos, state);
    }

    public AspectAmounts capacity() {
        // Returns the live object, so changes made through it change the node; loading replaces
        // the object, so references kept from before a load no longer affect the node.
        return capacity;
    }

    public AspectAmounts aspects() {
        return aspects;
    }

    // The drainer (null when none) is the nearest player within 8 blocks, while that
    // player is using an item (as a wand is held to draw from a node).
    public Entity drainer() {
        if (f_58857_ == null) return null;
        // Distance is measured from the centre of the block.
        var player = f_58857_.m_45924_(f_58858_.m_123341_() + 0.5D, f_58858_.m_123342_() + 0.5D,
                f_58858_.m_123343_() + 0.5D, 8.0D, false);
        // Only the single nearest player is checked, so a farther player who is using an item does
        // not count.
        return player != null && player.m_6117_() ? player : null;
    }

    /** The colour of the aspect held most, white when the node holds none. */
    public int drainColor() {
        Aspect most = null;
        for (Aspect aspect : aspects.aspects()) {
            // Strict greater-than keeps the first aspect met on a tie, so the order of aspects()
            // decides ties.
            if (most == null || aspects.amount(aspect) > aspects.amount(most)) most = aspect;
        }
        return most == null ? 0xFFFFFF : most.color();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Each set is written into its own sub-tag, one under Capacity and one under Aspects.
        super.m_183515_(tag);
        var held = new CompoundTag();
        AspectNbt.write(held, capacity);
        tag.m_128365_("Capacity", held);
        held = new CompoundTag();
        AspectNbt.write(held, aspects);
        tag.m_128365_("Aspects", held);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // getCompound gives an empty tag for a missing key, so a save without these keys still
        // loads.
        capacity = AspectNbt.read(tag.m_128469_("Capacity"), TCAspects.catalog()).amounts();
        aspects = AspectNbt.read(tag.m_128469_("Aspects"), TCAspects.catalog()).amounts();
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full saved tag, so clients receive both sets when the chunk loads.
        return m_187482_();
    }

    @Override
    public Packet m_58483_() {
        // Block updates send that same tag in a block entity data packet.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
