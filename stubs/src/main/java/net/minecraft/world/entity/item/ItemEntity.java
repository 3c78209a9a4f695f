// Stand-in for Minecraft's ItemEntity, written from this project's callers.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
	ItemStack stack = ItemStack.f_41583_;
	int delay, age;
	float health = 5;
	java.util.UUID thrower;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
	public ItemEntity(Level level, double x, double y, double z, ItemStack s) {
		this(EntityType.f_20461_, level);
		m_7678_(x, y, z, f_19796_.m_188501_() * 360, 0);
		m_20334_(f_19796_.m_188500_() * 0.2 - 0.1, 0.2, f_19796_.m_188500_() * 0.2 - 0.1);
		stack = s;
	}

	public ItemStack m_32055_() { return stack; }
	public void m_32045_(ItemStack s) { stack = s; }
	public void m_32060_() { delay = 10; }
	public void m_32010_(int t) { delay = t; }
	public void m_32064_() { age = -6000; }
	public void m_32052_(java.util.UUID u) { thrower = u; }

	public void m_8119_() {
		super.m_8119_();
		if (delay > 0) delay--;
		m_20256_(m_20184_().m_82520_(0, -0.04, 0));
		m_6478_(MoverType.SELF, m_20184_());
		// Ground friction is fixed at 0.588 here, while Minecraft scales it by the friction of the
		// block underfoot.
		double f = m_20096_() ? 0.588 : 0.98;
		m_20256_(m_20184_().m_82542_(f, 0.98, f));
		if (m_9236_().f_46443_) return;
		// Any living player in range takes what fits, while Minecraft's ItemEntity also honors an
		// owner restriction and merges with nearby item entities.
		if (delay == 0) for (Player p : m_9236_().m_45976_(Player.class, m_20191_().m_82377_(1, 0.5, 1))) if (p.m_6084_() && !stack.m_41619_()) p.m_150109_().m_36054_(stack);
		if (stack.m_41619_() || ++age >= 6000) m_146870_();
	}

	public boolean m_6469_(DamageSource s, float a) {
		if (m_6673_(s) || m_9236_().f_46443_) return false;
		if ((health -= a) <= 0) m_146870_();
		return true;
	}

	protected void m_8097_() {}
	public void m_7380_(CompoundTag t) { t.m_128365_("Item", stack.m_41739_(new CompoundTag())); t.m_128405_("Age", age); t.m_128405_("PickupDelay", delay); t.m_128350_("Health", health); if (thrower != null) t.m_128362_("Thrower", thrower); }
	public void m_7378_(CompoundTag t) { stack = ItemStack.m_41712_(t.m_128469_("Item")); age = t.m_128451_("Age"); delay = t.m_128451_("PickupDelay"); health = t.m_128441_("Health") ? t.m_128457_("Health") : 5; thrower = t.m_128403_("Thrower") ? t.m_128342_("Thrower") : null; }
}
