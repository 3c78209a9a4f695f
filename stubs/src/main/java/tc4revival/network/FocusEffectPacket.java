// Stand-in for the parent mod's effect message, written from this project's callers.
package tc4revival.network;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import thaumcraft.api.fx.*;

public record FocusEffectPacket(String kind, Vec3 pos, double[] args) {
	public static void lightning(Level l, Vec3 from, Vec3 to) { LegacyEffects.show(l, "lightning", from, to.f_82479_, to.f_82480_, to.f_82481_); }
	public static void burst(Level l, Vec3 pos, float size) { LegacyEffects.show(l, "burst", pos, size); }
}
