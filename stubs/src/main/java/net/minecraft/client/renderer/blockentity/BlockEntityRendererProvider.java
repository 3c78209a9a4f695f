// Stand-in for Minecraft's BlockEntityRendererProvider, written from this project's callers.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.*;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> m_173570_(Context context);
	record Context(BlockEntityRenderDispatcher m_173581_) {}
}
