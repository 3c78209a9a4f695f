/*
 * Base for entities that carry no synched data and save nothing: the data-definition hook and both
 * NBT hooks are left empty.
 */
package zenvenia;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** An entity whose type is registered, with no behaviour of its own: no synched data and nothing to save. */
public abstract class BareEntity extends Entity {
    protected BareEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}

    /**
     * Clients learn of such an entity only through the standard add-entity packet, built here from
     * the entity itself.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
