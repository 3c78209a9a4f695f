// Stand-in for the parent mod's wisp, written from this project's callers.
package tc4revival.content;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class WispEntity extends Entity {
	public String aspectTag = "";
	public WispEntity(EntityType<? extends WispEntity> t, Level l) { super(t, l); }
	public void setAspectTag(String tag) { aspectTag = tag; }
	protected void m_8097_() {}
	protected void m_7378_(CompoundTag t) { aspectTag = t.m_128461_("Type"); }
	protected void m_7380_(CompoundTag t) { t.m_128359_("Type", aspectTag); }
}
