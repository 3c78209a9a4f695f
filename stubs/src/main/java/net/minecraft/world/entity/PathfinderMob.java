// Stand-in for Minecraft's PathfinderMob, written from this project's callers.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

/**
 * Adds nothing to Mob, unlike Minecraft's walk-target scoring and leash handling.
 */
public abstract class PathfinderMob extends Mob {
	protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }
}
