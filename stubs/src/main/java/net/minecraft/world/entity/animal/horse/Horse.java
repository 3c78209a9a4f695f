// Stand-in for Minecraft's Horse, written from this project's callers.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

/**
 * Unlike Minecraft's Horse, this one has no coat variant, markings or armor.
 */
public class Horse extends AbstractHorse {
	public Horse(EntityType<? extends Horse> type, Level level) { super(type, level); }

	public boolean m_7482_() { return true; }
}
