/*
 * Declares the soul entity's class, adding only the constructor the entity type needs to
 * BareEntity.
 */
package zenvenia.soul;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import zenvenia.BareEntity;

/** A bare entity with no behaviour of its own. */
public final class SoulEntity extends BareEntity {
    public SoulEntity(EntityType<? extends SoulEntity> type, Level level) {
        super(type, level);
    }
}
