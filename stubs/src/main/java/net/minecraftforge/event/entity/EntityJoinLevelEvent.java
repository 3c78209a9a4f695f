// Stand-in for Forge's EntityJoinLevelEvent, written from this project's callers.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class EntityJoinLevelEvent extends EntityEvent {
	private Level level;
	public EntityJoinLevelEvent(Entity e, Level level) { super(e); this.level = level; }
	public Level getLevel() { return level; }
}
