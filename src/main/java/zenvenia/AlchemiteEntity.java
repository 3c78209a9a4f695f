/*
 * An entity type with no state or behaviour beyond what BareEntity gives it.
 */
package zenvenia;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A bare entity with no behaviour of its own. */
public final class AlchemiteEntity extends BareEntity {
    public AlchemiteEntity(EntityType<? extends AlchemiteEntity> type, Level level) {
        super(type, level);
    }
}
