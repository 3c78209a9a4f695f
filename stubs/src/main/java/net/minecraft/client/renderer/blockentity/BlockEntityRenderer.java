// Stand-in for Minecraft's BlockEntityRenderer, written from this project's callers.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.entity.*;

public interface BlockEntityRenderer<T extends BlockEntity> {
	void m_6922_(T entity, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay);
	default boolean m_5932_(T entity) { return false; }
}
