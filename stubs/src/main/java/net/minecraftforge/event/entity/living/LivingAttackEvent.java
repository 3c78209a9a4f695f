// Stand-in for Forge's LivingAttackEvent, written from this project's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

/**
 * The amount is dropped; Forge's event keeps it.
 */
@Cancelable
public class LivingAttackEvent extends LivingEvent {
	private DamageSource source;
	public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) { super(entity); this.source = source; }
	public DamageSource getSource() { return source; }
}
