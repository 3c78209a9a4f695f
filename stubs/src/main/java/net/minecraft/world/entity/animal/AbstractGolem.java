// Stand-in for Minecraft's AbstractGolem, written from this project's callers.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

/**
 * Adds none of Minecraft's golem rules, such as never despawning.
 */
public abstract class AbstractGolem extends PathfinderMob {
	protected AbstractGolem(EntityType<? extends AbstractGolem> type, Level level) { super(type, level); }
}
