/*
 * An entity type class that adds nothing to BareEntity; its constructor only passes the type and
 * level on.
 */
package zenvenia.vat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import zenvenia.BareEntity;

/** A bare entity with no behaviour of its own. */
public final class SyringeProjectile extends BareEntity {
    public SyringeProjectile(EntityType<? extends SyringeProjectile> type, Level level) {
        super(type, level);
    }
}
