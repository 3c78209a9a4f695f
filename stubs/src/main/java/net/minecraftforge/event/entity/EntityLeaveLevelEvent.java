// Stand-in for Forge's EntityLeaveLevelEvent, written from this project's callers.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class EntityLeaveLevelEvent extends EntityEvent {
	private Level level;
	public EntityLeaveLevelEvent(Entity e, Level level) { super(e); this.level = level; }
	public Level getLevel() { return level; }
}
