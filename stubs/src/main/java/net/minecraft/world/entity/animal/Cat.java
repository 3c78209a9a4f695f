// Stand-in for Minecraft's Cat, written from this project's callers.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Cat extends TamableAnimal {
	String variant = "tabby"; // saved as "variant"

	public Cat(EntityType<? extends Cat> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder m_28168_() { return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22281_, 3); }
	public ResourceLocation m_28162_() { return ResourceLocation.parse("minecraft:textures/entity/cat/" + variant + ".png"); }

	/**
	 * Only these six goals are registered in this stub, while Minecraft's Cat also adds tempting,
	 * avoiding and relaxing goals.
	 */
	protected void m_8099_() {
		f_21345_.m_25352_(1, new FloatGoal(this));
		f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
		f_21345_.m_25352_(6, new FollowOwnerGoal(this, 1, 10, 5, false));
		f_21345_.m_25352_(9, new BreedGoal(this, 0.8));
		f_21345_.m_25352_(10, new WaterAvoidingRandomStrollGoal(this, 0.8));
		f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 10));
	}

	public void m_7380_(CompoundTag t) { super.m_7380_(t); t.m_128359_("variant", variant); }
	public void m_7378_(CompoundTag t) { super.m_7378_(t); if (t.m_128441_("variant")) variant = t.m_128461_("variant"); }
}
