// Stand-in for Minecraft's Goal, written from this project's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public abstract class Goal {
	EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	public abstract boolean m_8036_();
	public boolean m_8045_() { return m_8036_(); }
	public void m_8056_() {}
	public void m_8041_() {}
	public void m_8037_() {}
	public void m_7021_(EnumSet<Flag> f) { flags = EnumSet.copyOf(f); }
	protected void flags(Flag f, Flag... more) { m_7021_(EnumSet.of(f, more)); }
	public EnumSet<Flag> m_7684_() { return flags; }

	public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
