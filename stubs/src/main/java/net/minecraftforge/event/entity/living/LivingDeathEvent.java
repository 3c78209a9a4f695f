// Stand-in for Forge's LivingDeathEvent, written from this project's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

/**
 * The source is dropped; Forge's keeps it.
 */
@Cancelable
public class LivingDeathEvent extends LivingEvent { public LivingDeathEvent(LivingEntity entity, DamageSource source) { super(entity); } }
