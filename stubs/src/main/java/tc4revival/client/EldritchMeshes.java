// Stand-in for the parent mod's OBJ meshes, written from this project's callers.
package tc4revival.client;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.phys.*;
import thaumcraft.api.fx.*;

public class EldritchMeshes {
	// records the draw (model, group, light, overlay, tint) in place of the mesh's triangles
	public static void drawTint(String model, String group, PoseStack pose, MultiBufferSource buffers, RenderType type, int light, int overlay, float r, float g, float b, float a) {
		LegacyEffects.record(true, "mesh " + model + "/" + group, Vec3.f_82478_, light, overlay, r, g, b, a);
	}
}
