package zenvenia;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A bare entity (unresolved: no line says what it does). */
public final class AlchemiteEntity extends BareEntity {
    public AlchemiteEntity(EntityType<? extends AlchemiteEntity> type, Level level) {
        super(type, level);
    }
}
