// Stand-in for the parent mod's render types, written from this project's callers.
package tc4revival.client;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;

public class TCRenderTypes {
	public static RenderType runes(ResourceLocation t) { return RenderType.standIn("tc_runes", t); }
	public static RenderType node(ResourceLocation t, boolean alt) { return RenderType.standIn(alt ? "tc_node_alt" : "tc_node", t); }
	public static RenderType infusionRunes(ResourceLocation t) { return RenderType.standIn("tc_infusion_runes", t); }
	public static RenderType softParticle(ResourceLocation t) { return RenderType.standIn("tc_soft_particle", t); }
	public static VertexConsumer buffer(MultiBufferSource b, RenderType t) { return b.m_6299_(t); }
	public static void endBatch(MultiBufferSource.BufferSource b, RenderType t) { b.m_109912_(t); }
}
