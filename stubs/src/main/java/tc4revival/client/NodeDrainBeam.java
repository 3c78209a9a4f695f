// Stand-in for the parent mod's node drain beam, written from this project's callers.
package tc4revival.client;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import thaumcraft.api.fx.*;

public class NodeDrainBeam {
	public static void render(BlockEntity node, Entity drainer, int rgb, float partial, PoseStack pose, MultiBufferSource buffers) {
		if (drainer != null) LegacyEffects.record(true, "drain_beam", node.m_58899_().m_252807_(), drainer.m_19879_(), rgb);
	}
}
