// Stand-in for the parent mod's entity types, written from this project's callers.
package tc4revival.content;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class TCEntities {
	public static DeferredRegister<EntityType<?>> TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "thaumcraft");
	public static class PermanentItem extends ItemEntity {
		public PermanentItem(EntityType<? extends ItemEntity> t, Level l) { super(t, l); }
		public void m_8119_() { m_32064_(); super.m_8119_(); } // the lifetime is extended anew every tick
	}
	public static class EldritchGuardian extends Monster {
		public EldritchGuardian(EntityType<? extends Monster> t, Level l) { super(t, l); }
	}
	public static RegistryObject<EntityType<? extends ItemEntity>> PERMANENT_ITEM = (RegistryObject) type("permanent_item", PermanentItem::new, MobCategory.MISC, 0.25F, 0.25F);
	public static RegistryObject<EntityType<WispEntity>> WISP = type("wisp", WispEntity::new, MobCategory.MISC, 0.5F, 0.5F);
	public static RegistryObject<EntityType<EldritchGuardian>> ELDRITCH_GUARDIAN = type("eldritch_guardian", EldritchGuardian::new, MobCategory.MONSTER, 0.6F, 1.95F);
	static <T extends Entity> RegistryObject<EntityType<T>> type(String id, EntityType.EntityFactory<T> f, MobCategory c, float w, float h) {
		return TYPES.register(id, () -> EntityType.Builder.m_20704_(f, c).m_20699_(w, h).m_20712_(id));
	}
}
