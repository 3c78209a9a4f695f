// Stand-in for Minecraft's PathNavigation, written from this project's callers.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.*;

public class PathNavigation {
	final Mob mob;
	Vec3 to;
	Entity following;
	double speed;

	public PathNavigation(Mob mob) { this.mob = mob; }

	public boolean m_26519_(double x, double y, double z, double speed) {
		double r = mob.m_21133_(Attributes.f_22277_);
		if (mob.m_20275_(x, y, z) > r * r) return false;
		to = new Vec3(x, y, z);
		following = null;
		this.speed = speed;
		return true;
	}
	public boolean m_5624_(Entity e, double speed) { return m_26519_(e.m_20185_(), e.m_20186_(), e.m_20189_(), speed) && (following = e) != null; }
	public void m_26573_() { to = null; following = null; }
	public boolean m_26571_() { return to == null; }

	public void m_7638_() {
		if (to == null) return;
		if (following != null) to = following.m_20182_();
		// Steers straight at the point with no path or obstacle checks and sets velocity directly;
		// Minecraft follows a computed node path through the move control.
		double dx = to.f_82479_ - mob.m_20185_(), dz = to.f_82481_ - mob.m_20189_(), d = Math.sqrt(dx * dx + dz * dz), step = Math.min(d, mob.m_21133_(Attributes.f_22279_) * speed);
		if (d < 0.5) { m_26573_(); return; }
		mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
		mob.m_20334_(dx / d * step, mob.m_20184_().f_82480_, dz / d * step);
	}
}
