// Stand-in for the parent mod's aspect NBT codec, written from this project's callers.
package tc4revival.aspect;

import net.minecraft.nbt.*;

public class AspectNbt {
	public record Result(AspectAmounts amounts) {}
	public static void write(CompoundTag tag, AspectAmounts amounts) {
		ListTag list = new ListTag();
		amounts.view().forEach((a, n) -> { CompoundTag e = new CompoundTag(); e.m_128359_("key", a.tag()); e.m_128405_("amount", n); list.add(e); });
		tag.m_128365_("Aspects", list);
	}
	public static Result read(CompoundTag tag, AspectCatalog catalog) {
		AspectAmounts out = new AspectAmounts();
		ListTag list = tag.m_128437_("Aspects", 10);
		for (int i = 0; i < list.size(); i++) { CompoundTag e = list.m_128728_(i); catalog.find(e.m_128461_("key")).ifPresent(a -> out.add(a, e.m_128451_("amount"))); }
		return new Result(out);
	}
}
