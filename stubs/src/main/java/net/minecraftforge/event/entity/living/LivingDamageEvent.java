// Stand-in for Forge's LivingDamageEvent, written from this project's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class LivingDamageEvent extends LivingEvent {
	private DamageSource source;
	/**
	 * Forge lets listeners change this amount through setAmount, but this stub has no setter.
	 */
	private float amount;
	public LivingDamageEvent(LivingEntity entity, DamageSource source, float amount) { super(entity); this.source = source; this.amount = amount; }
	public DamageSource getSource() { return source; }
	public float getAmount() { return amount; }
}
