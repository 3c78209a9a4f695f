// Stand-in for the parent mod's eldritch arc effect, written from this project's callers.
package tc4revival.client;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import thaumcraft.api.fx.*;

public class EldritchArcEffects {
	public static void emit(Level l, Vec3 from, Vec3 to, float r, float g, float b, float a) {
		LegacyEffects.record(l.f_46443_, "eldritch_arc", from, to.f_82479_, to.f_82480_, to.f_82481_, r, g, b, a);
	}
}
