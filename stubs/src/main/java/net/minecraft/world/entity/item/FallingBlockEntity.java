// Stand-in for Minecraft's FallingBlockEntity, written from this project's callers.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class FallingBlockEntity extends Entity {
	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); }

	protected void m_8097_() {}
	/**
	 * Nothing is saved or loaded here, while Minecraft's FallingBlockEntity stores its block state
	 * and fall time.
	 */
	protected void m_7380_(CompoundTag tag) {}
	protected void m_7378_(CompoundTag tag) {}
}
