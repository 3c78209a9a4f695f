/*
 * Spawns an iron golem marked player-created at a given point in the owner's level, facing the
 * owner's yaw with zero pitch.
 */
package zenvenia.golem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.phys.Vec3;

/** Golems animated from golem powder. */
public final class AnimatedGolems {
    private AnimatedGolems() {
    }

    /** A player-made iron golem at the point, in the player's level; null when it cannot be added. */
    public static Entity summonVoid(ServerPlayer owner, Vec3 at) {
        IronGolem golem = EntityType.f_20460_.m_20615_(owner.m_9236_());
        if (golem == null) return null;
        // Marked as player-created, like a golem built by hand.
        golem.m_28887_(true);
        golem.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, owner.m_146908_(), 0.0F);
        // If the level refuses the entity, null is returned, just as when creation fails.
        return owner.m_9236_().m_7967_(golem) ? golem : null;
    }
}
