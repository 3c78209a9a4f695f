// Stand-in for the parent mod's golem marker, written from this project's callers.
package tc4revival.content;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public record GolemMarker(ResourceLocation dimension, BlockPos pos, Direction face, int color) {
	public static Optional<GolemMarker> load(CompoundTag t) {
		ResourceLocation dim = ResourceLocation.m_135820_(t.m_128461_("dim"));
		int side = t.m_128451_("side");
		if (dim == null || !t.m_128441_("dim") || !t.m_128441_("x") || !t.m_128441_("y") || !t.m_128441_("z") || side < 0 || side > 5) return Optional.empty();
		return Optional.of(new GolemMarker(dim, new BlockPos(t.m_128451_("x"), t.m_128451_("y"), t.m_128451_("z")), Direction.m_122376_(side), t.m_128451_("color")));
	}
}
