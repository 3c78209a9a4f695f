// Stand-in for Minecraft's ItemRenderer (it records the items it is given), written from this project's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.extensions.common.*;

public class ItemRenderer {
	public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) {
		if (stack.m_41619_()) return;
		// Used whenever supplied; Minecraft's uses it only if the item model asks.
		BlockEntityWithoutLevelRenderer custom = IClientItemExtensions.of(stack).getCustomRenderer();
		if (custom != null) custom.m_108829_(stack, context, pose, buffers, light, overlay);
		else Minecraft.m_91087_().standInDrew(stack.m_41777_(), context, null, pose, light);
	}
}
