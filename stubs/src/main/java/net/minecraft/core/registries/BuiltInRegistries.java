// Stand-in for Minecraft's BuiltInRegistries, written from this project's callers.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;

public final class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();

	/**
	 * All start empty; Minecraft's are filled with vanilla entries at bootstrap.
	 */
	public static final Registry<Block> f_256975_ = byKey(Registries.f_256747_);
	public static final Registry<Item> f_257033_ = byKey(Registries.f_256913_);
	public static final Registry<EntityType<?>> f_256780_ = byKey(Registries.f_256939_);
	public static final Registry<BlockEntityType<?>> f_257049_ = byKey(Registries.f_256922_);
	public static final Registry<MobEffect> f_256974_ = byKey(Registries.f_256929_);
	public static final Registry<SoundEvent> f_256894_ = byKey(Registries.f_256840_);
	public static final Registry<ParticleType<?>> f_257034_ = byKey(Registries.f_256890_);
	public static final Registry<MenuType<?>> f_256818_ = byKey(Registries.f_256798_);
	public static final Registry<Attribute> f_256951_ = byKey(Registries.f_256728_);
	public static final Registry<RecipeType<?>> f_256990_ = byKey(Registries.f_256954_);
	public static final Registry<RecipeSerializer<?>> f_256769_ = byKey(Registries.f_256764_);
	public static final Registry<VillagerProfession> f_256735_ = byKey(Registries.f_256749_);
	public static final Registry<Fluid> f_257020_ = byKey(Registries.f_256808_);

	@SuppressWarnings("unchecked") // host-only: the registry for a key, created empty on first use (data-driven ones too)
	public static synchronized <T> Registry<T> byKey(ResourceKey<? extends Registry<? extends T>> key) {
		return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>((ResourceKey) k));
	}
}
