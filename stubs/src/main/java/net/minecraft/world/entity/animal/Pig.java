// Stand-in for Minecraft's Pig, written from this project's callers.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

/**
 * Unlike Minecraft's Pig, this one has no saddle, carrot steering or speed boost.
 */
public class Pig extends Animal {
	public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder m_29500_() { return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22279_, 0.25); }
}
