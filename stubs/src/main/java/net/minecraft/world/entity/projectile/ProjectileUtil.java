// Stand-in for Minecraft's ProjectileUtil, written from this project's callers.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
	public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter) {
		EntityHitResult best = null;
		for (Entity e : level.m_45976_(Entity.class, box)) {
			Optional<Vec3> hit = e == shooter || !filter.test(e) ? Optional.empty() : e.m_20191_().m_82400_(0.3).m_82371_(start, end);
			if (hit.isPresent() && (best == null || start.m_82557_(hit.get()) < start.m_82557_(best.m_82450_()))) best = new EntityHitResult(e, hit.get());
		}
		return best;
	}
}
