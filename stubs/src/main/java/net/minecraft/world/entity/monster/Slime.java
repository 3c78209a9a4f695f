// Stand-in for Minecraft's Slime, written from this project's callers.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

/**
 * Unlike Minecraft's Slime, this one has no size, splitting or bouncing.
 */
public class Slime extends Mob {
	public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }
}
