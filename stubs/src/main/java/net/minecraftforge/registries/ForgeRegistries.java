// Stand-in for Forge's ForgeRegistries, written from this project's callers.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = view(BuiltInRegistries.f_256975_);
	public static final IForgeRegistry<Item> ITEMS = view(BuiltInRegistries.f_257033_);
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = view(BuiltInRegistries.f_256780_);
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = view(BuiltInRegistries.f_257049_);
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = view(BuiltInRegistries.f_256818_);
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = view(BuiltInRegistries.f_257034_);
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = view(BuiltInRegistries.f_256974_);

	/**
	 * Each constant only reads the backing vanilla registry, whereas Forge's registries also offer
	 * registration and tag access.
	 */
	private static <V> IForgeRegistry<V> view(Registry<V> r) {
		return new IForgeRegistry<>() {
			public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) r.m_123023_(); }
			public ResourceLocation getKey(V value) { return r.m_7981_(value); }
			public V getValue(ResourceLocation key) { return r.m_7745_(key); }
			public boolean containsKey(ResourceLocation key) { return r.m_7804_(key); }
		};
	}
}
