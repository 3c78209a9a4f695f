// Stand-in for Minecraft 1.20.1 Ingredient, written from this project's callers.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public record Ingredient(List<Item> items, List<TagKey<Item>> tags) implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());
	public boolean m_43947_() { return items.isEmpty() && tags.isEmpty(); }
	public boolean test(ItemStack s) { return m_43947_() ? s.m_41619_() : !s.m_41619_() && (items.contains(s.m_41720_()) || tags.stream().anyMatch(s::m_204117_)); }
	public static Ingredient m_43917_(JsonElement json) {
		if (json == null) throw new JsonParseException("Item cannot be null");
		List<Item> items = new ArrayList<>();
		List<TagKey<Item>> tags = new ArrayList<>();
		for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
			JsonObject o = e.getAsJsonObject();
			// An entry holding both keys is read as a tag, whereas Minecraft rejects it.
			if (o.has("tag")) tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(o.get("tag").getAsString()))); else items.add(item(o));
		}
		return new Ingredient(items, tags);
	}
	static Item item(JsonObject o) {
		Item i = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(o.get("item").getAsString()));
		if (i == null) throw new JsonParseException("Unknown item " + o.get("item"));
		return i;
	}
	public JsonElement m_43942_() {
		JsonArray all = new JsonArray();
		for (Item i : items) all.add(entry("item", BuiltInRegistries.f_257033_.m_7981_(i)));
		for (TagKey<Item> t : tags) all.add(entry("tag", t.f_203868_()));
		return all.size() == 1 ? all.get(0) : all;
	}
	private static JsonObject entry(String k, Object v) { JsonObject o = new JsonObject(); o.addProperty(k, String.valueOf(v)); return o; }
}
