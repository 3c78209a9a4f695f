// Stand-in for the parent mod's essence crystal, written from this project's callers.
package tc4revival.content;

import net.minecraft.world.item.*;
import tc4revival.aspect.*;

public class EssenceCrystalItem extends Item {
	public EssenceCrystalItem(Item.Properties p) { super(p); }
	public ItemStack of(Aspect a, int n) { ItemStack s = new ItemStack(this, n); s.m_41784_().m_128359_("Aspect", a.tag()); return s; }
}
