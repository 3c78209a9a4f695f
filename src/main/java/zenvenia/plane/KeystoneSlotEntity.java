/*
 * Stores the keystone held by a gateway slot, saves it under Key, and syncs it to clients through
 * the full-tag update packet. setKey is the only way to change the key, and it marks the entity
 * changed before notifying the level.
 */
package zenvenia.plane;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Holds the keystone set in a gateway slot. */
public final class KeystoneSlotEntity extends BlockEntity {
    /**
     * EMPTY, never null, stands for "no key".
     */
    private ItemStack key = ItemStack.f_41583_;

    public KeystoneSlotEntity(BlockPos pos, BlockState state) {
        super(GatewayBlocks.SLOT_ENTITY.get(), pos, state);
    }

    public ItemStack key() {
        return key;
    }

    /** Flag 3 sends the update to clients, which re-render the slot with the new key's colour. */
    void setKey(ItemStack next) {
        key = next;
        // Marks the entity changed so the new key is written on the next save.
        m_6596_();
        if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // An empty key writes nothing, and loading treats a missing Key as empty, so the two
        // match.
        if (!key.m_41619_()) tag.m_128365_("Key", key.m_41739_(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        key = tag.m_128441_("Key") ? ItemStack.m_41712_(tag.m_128469_("Key")) : ItemStack.f_41583_;
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full saved tag, so clients know the key as soon as the chunk
        // loads.
        return m_187482_();
    }

    @Override
    public Packet m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
