/*
 * Draws the creature jar item as the jar block's default state, followed by the creature read from
 * the stack's tag. Reads go through an access-ordered map keyed by tag and cleared whenever the
 * client level changes, so each distinct tag is decoded at most once per level while its entry
 * lasts. A failed read is cached as an empty Optional, so it is not retried.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import zenvenia.Horizons;
import zenvenia.containment.CreatureJar;

// Item renderer for the creature jar: the jar block, with the captured creature drawn inside.
public final class CreatureJarItemRenderer extends BlockEntityWithoutLevelRenderer {
	/**
	 * The level the cache was filled for; any change, including to null, clears the cache.
	 */
	private Level lastLevel;
	// Caches the creature read from each jar's tag so it isn't rebuilt every frame;
	// the least recently used entries are dropped past 64.
	private final Map<CompoundTag, Optional<LivingEntity>> cache = new LinkedHashMap<>(64, 0.75F, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<CompoundTag, Optional<LivingEntity>> eldest) {
			// Because the map is access-ordered (third argument true), each get refreshes an
			// entry, so the entry evicted is the one read least recently.
			return size() > 64;
		}
	};

	public CreatureJarItemRenderer() {
		super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
	}

	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
		Minecraft client = Minecraft.m_91087_();
		if (client.f_91073_ != lastLevel) {
			cache.clear();
			lastLevel = client.f_91073_;
		}
		LivingEntity preview = null;
		// Stacks without a tag, or with no level loaded, draw an empty jar.
		if (client.f_91073_ != null && stack.m_41782_()) {
			CompoundTag tag = stack.m_41783_();
			Optional<LivingEntity> cached = cache.get(tag);
			// Null means the tag was never looked up; an empty Optional means it was looked up and
			// had no creature.
			if (cached == null) {
				cached = Optional.ofNullable(CreatureJar.read(stack, client.f_91073_));
				// Keys match by tag equality, so another stack with an equal tag reuses this
				// entry.
				cache.put(tag.m_6426_(), cached);
			}
			preview = cached.orElse(null);
		}
		client.m_91289_().m_110912_(Horizons.CREATURE_JAR.get().m_49966_(), pose, buffers, light, overlay);
		// Receives null when nothing was read.
		CreatureJarRenderer.creature(preview, pose, buffers, light);
	}
}
