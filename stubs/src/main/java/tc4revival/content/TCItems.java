// Stand-in for the parent mod's items, written from this project's callers.
package tc4revival.content;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class TCItems {
	public static DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thaumcraft");
	public static RegistryObject<Item> ADVANCED_ALCHEMICAL_CONSTRUCT = item("advanced_alchemical_construct", Item::new),
		JAR_LABEL = item("jar_label", Item::new), PRIMORDIAL_PEARL = item("primordial_pearl", Item::new), KNOWLEDGE_FRAGMENT = item("knowledge_fragment", Item::new);
	public static RegistryObject<EssenceCrystalItem> ESSENCE_CRYSTAL = item("essence_crystal", EssenceCrystalItem::new);
	public static RegistryObject<EssentiaPhialItem> PHIAL = item("phial", EssentiaPhialItem::new);
	public static RegistryObject<CastingWandItem> WAND = item("wand_casting", CastingWandItem::new);
	static List<RegistryObject<Item>> MATERIALS = Arrays.stream(MaterialType.values()).map(t -> item(t.name().toLowerCase(), Item::new)).toList();
	static <T extends Item> RegistryObject<T> item(String id, Function<Item.Properties, T> f) { return ITEMS.register(id, () -> f.apply(new Item.Properties())); }
	public static Item material(MaterialType t) { return MATERIALS.get(t.ordinal()).get(); }
}
