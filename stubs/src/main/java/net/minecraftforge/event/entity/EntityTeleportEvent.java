// Stand-in for Forge's EntityTeleportEvent, written from this project's callers.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class EntityTeleportEvent extends EntityEvent {
	/**
	 * Unlike Forge's event, this one has no target setters, so a listener cannot change where the
	 * entity lands.
	 */
	private double x, y, z;
	EntityTeleportEvent(Entity entity, double x, double y, double z) { super(entity); this.x = x; this.y = y; this.z = z; }
	public double getTargetX() { return x; }
	public double getTargetY() { return y; }
	public double getTargetZ() { return z; }
	public static class EnderEntity extends EntityTeleportEvent { public EnderEntity(LivingEntity e, double x, double y, double z) { super(e, x, y, z); } }
}
