// Stand-in for Minecraft 1.20.1 Item, written from this project's callers.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.extensions.common.*;

public class Item implements ItemLike {
	public static final Map<Block, Item> f_41373_ = new HashMap<>();
	Properties p;
	public Item(Properties properties) { p = properties; }
	public Item m_5456_() { return this; }
	public int m_41459_() { return p.stack; }
	public int m_41462_() { return p.damage; }
	public boolean m_41475_() { return p.fire; }
	public Item m_41469_() { return p.remainder; }
	public FoodProperties getFoodProperties(ItemStack a, LivingEntity b) { return p.food; }
	public String m_5524_() { return "item." + toString().replace(':', '.'); }
	public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.m_7981_(this)); }
	/**
	 * Passes for every item, whereas Minecraft starts using an item that is edible.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
	public InteractionResult m_6225_(UseOnContext a) { return InteractionResult.PASS; }
	/**
	 * Gives 0 even for food; Minecraft gives 32, or 16 for fast food.
	 */
	public int m_8105_(ItemStack a) { return 0; }
	public void m_5929_(Level a, LivingEntity b, ItemStack c, int d) {}
	public void m_5551_(ItemStack a, Level b, LivingEntity c, int d) {}
	/**
	 * Returns the stack unchanged, so food is never eaten, unlike Minecraft.
	 */
	public ItemStack m_5922_(ItemStack stack, Level a, LivingEntity b) { return stack; }
	public void m_7836_(ItemStack a, Level b, Player c) {}
	public void initializeClient(Consumer<IClientItemExtensions> a) {}
	protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) { Vec3 eye = player.m_146892_(); return level.m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20154_().m_82490_(5)), ClipContext.Block.OUTLINE, fluid, player)); }
	public static class Properties {
		int stack = 64, damage;
		boolean fire;
		FoodProperties food;
		Item remainder;
		public Properties m_41487_(int n) { stack = n; return this; }
		public Properties m_41503_(int d) { damage = d; stack = 1; return this; }
		public Properties m_41486_() { fire = true; return this; }
		public Properties m_41489_(FoodProperties f) { food = f; return this; }
		public Properties m_41495_(Item r) { remainder = r; return this; }
	}
}
