// Stand-in for Minecraft's BlockRenderDispatcher (it records the blocks it is given), written from this project's callers.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.state.*;

public class BlockRenderDispatcher {
	/**
	 * Ignores the buffers and overlay; no quads are written.
	 */
	public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) { Minecraft.m_91087_().standInDrew(state, null, null, pose, light); }
}
