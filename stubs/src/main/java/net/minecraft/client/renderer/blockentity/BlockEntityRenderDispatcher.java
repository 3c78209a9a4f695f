// Stand-in for Minecraft's BlockEntityRenderDispatcher, written from this project's callers.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
	public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();
	private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <E extends BlockEntity> void m_112267_(E be, float partial, PoseStack pose, MultiBufferSource buffers) {
		var r = (BlockEntityRenderer<E>) renderers.computeIfAbsent(be.m_58903_(), t -> providers.containsKey(t) ? providers.get(t).m_173570_(new BlockEntityRendererProvider.Context(this)) : null);
		// Fixed light and overlay, where Minecraft reads the light from the block entity's level.
		if (r != null && be.m_58898_()) r.m_6922_(be, partial, pose, buffers, 15728880, 655360);
	}
}
