// Stand-in for the parent mod's item aspect lookup, written from this project's callers.
package tc4revival.aspect.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import tc4revival.aspect.*;

public class ItemStackAspects {
	static String TABLE = ";stone terra 2;cobblestone terra 1 perditio 1;dirt terra 2;sand terra 1 perditio 1;grass_block terra 1 herba 1;coal potentia 2 ignis 2;"
		+ "bone mortuus 2;soul_sand spiritus 1 terra 1;paper cognitio 1;";
	public static Optional<AspectAmounts> resolve(ItemStack s) {
		var id = BuiltInRegistries.f_257033_.m_7981_(s.m_41720_());
		int at = s.m_41619_() || !"minecraft".equals(id.m_135827_()) ? -1 : TABLE.indexOf(";" + id.m_135815_() + " ");
		if (at < 0) return Optional.empty();
		String[] p = TABLE.substring(at + 1, TABLE.indexOf(';', at + 1)).split(" ");
		AspectAmounts out = new AspectAmounts();
		for (int i = 1; i < p.length; i += 2) out.add(TCAspects.catalog().require(p[i]), Integer.parseInt(p[i + 1]));
		return Optional.of(out);
	}
}
