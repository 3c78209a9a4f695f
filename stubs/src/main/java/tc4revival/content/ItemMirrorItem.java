// Stand-in for the parent mod's hand mirror link, written from this project's callers.
package tc4revival.content;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class ItemMirrorItem {
	public static GlobalPos destination(ItemStack s) {
		CompoundTag t = s.m_41783_();
		if (t == null || !t.m_128441_("linkX") || !t.m_128441_("linkY") || !t.m_128441_("linkZ")) return null;
		ResourceLocation dim = ResourceLocation.m_135820_(t.m_128461_(t.m_128441_("linkDimension") ? "linkDimension" : "dimname"));
		return dim == null ? null : GlobalPos.m_122643_(ResourceKey.m_135785_(Registries.f_256858_, dim), new BlockPos(t.m_128451_("linkX"), t.m_128451_("linkY"), t.m_128451_("linkZ")));
	}
}
