// Stand-in for Minecraft's LightningBolt, written from this project's callers.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;

public class LightningBolt extends Entity {
	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

	/**
	 * Strikes once and ignites no blocks, unlike Minecraft's bolt, which also sets the ground on
	 * fire.
	 */
	public void m_8119_() {
		super.m_8119_();
		if (f_19797_ == 1 && !level.f_46443_)
			for (Entity e : level.m_45976_(Entity.class, box.m_82377_(3, 6, 3)))
				if (e != this) { e.m_20254_(8); e.m_6469_(m_269291_().of(DamageTypes.LIGHTNING_BOLT), 5); }
		if (f_19797_ > 2) m_146870_();
	}

	protected void m_8097_() {}
	protected void m_7378_(CompoundTag t) {}
	protected void m_7380_(CompoundTag t) {}
}
