// Stand-in for Minecraft's IronGolem, written from this project's callers.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

/**
 * Unlike Minecraft's IronGolem, this one adds no goals of its own and has no attack handling.
 */
public class IronGolem extends AbstractGolem {
	boolean playerCreated;

	public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder m_28883_() { return Mob.m_21552_().m_22268_(Attributes.f_22276_, 100).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22281_, 15); }
	public void m_28887_(boolean v) { playerCreated = v; }
	public void m_7380_(CompoundTag t) { super.m_7380_(t); t.m_128379_("PlayerCreated", playerCreated); }
	public void m_7378_(CompoundTag t) { super.m_7378_(t); playerCreated = t.m_128471_("PlayerCreated"); }
}
