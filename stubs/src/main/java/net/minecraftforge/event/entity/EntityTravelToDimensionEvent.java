// Stand-in for Forge's EntityTravelToDimensionEvent, written from this project's callers.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class EntityTravelToDimensionEvent extends EntityEvent { public EntityTravelToDimensionEvent(Entity e) { super(e); } }
