// Stand-in for Minecraft's EntityType, written from this project's callers.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
	public static final EntityType<IronGolem> f_20460_ = vanilla("iron_golem", Builder.m_20704_(IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F));
	public static final EntityType<ItemEntity> f_20461_ = vanilla("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
	public static final EntityType<Player> f_20532_ = vanilla("player", Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F));

	static {
		DefaultAttributes.standInPut(f_20460_, IronGolem.m_28883_().m_22265_());
		DefaultAttributes.standInPut(f_20532_, Player.m_36340_().m_22265_());
	}

	final Builder<T> b;

	EntityType(Builder<T> b) { this.b = b; }

	static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> b) { return Registry.register(BuiltInRegistries.f_256780_, ResourceLocation.parse("minecraft:" + id), b.m_20712_(id)); }

	public T m_20615_(Level level) { return b.factory == null ? null : b.factory.m_20721_(this, level); }
	public static Optional<Entity> m_20642_(CompoundTag tag, Level level) {
		ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("id"));
		Entity e = id != null && BuiltInRegistries.f_256780_.m_7804_(id) ? BuiltInRegistries.f_256780_.m_7745_(id).m_20615_(level) : null;
		if (e != null) e.m_20258_(tag);
		return Optional.ofNullable(e);
	}
	public float m_20678_() { return b.width; }
	public float m_20679_() { return b.height; }
	public boolean m_20672_() { return b.fireImmune; }
	public boolean m_204039_(TagKey<EntityType<?>> tag) { return StandInTags.contains(tag, BuiltInRegistries.f_256780_.m_7981_(this)); }

	public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

	public static class Builder<T extends Entity> {
		final EntityFactory<T> factory;
		float width = 0.6F, height = 1.8F;
		boolean fireImmune;

		Builder(EntityFactory<T> f) { factory = f; }

		/**
		 * The category is dropped, whereas Minecraft keeps it on the built type.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> f, MobCategory c) { return new Builder<>(f); }
		public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
		public Builder<T> m_20719_() { fireImmune = true; return this; }
		public EntityType<T> m_20712_(String id) { return new EntityType<>(this); }
	}
}
