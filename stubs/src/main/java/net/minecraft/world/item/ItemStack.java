// Stand-in for Minecraft 1.20.1 ItemStack, written from this project's callers.
package net.minecraft.world.item;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
	Item item;
	private int count;
	private CompoundTag tag;
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int c) { this.item = item == null ? null : item.m_5456_(); count = c; }
	public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
	public int m_41613_() { return m_41619_() ? 0 : count; }
	public void m_41764_(int n) { count = n; }
	public void m_41769_(int n) { count += n; }
	public void m_41774_(int n) { count -= n; }
	public boolean m_150930_(Item other) { return m_41720_() == other; }
	public boolean m_204117_(TagKey<Item> key) { return !m_41619_() && StandInTags.contains(key, BuiltInRegistries.f_257033_.m_7981_(item)); }
	public int m_41741_() { return m_41720_().m_41459_(); }
	public ItemStack m_41777_() { if (m_41619_()) return f_41583_; ItemStack c = new ItemStack(item, count); c.tag = tag == null ? null : tag.m_6426_(); return c; }
	public ItemStack m_255036_(int n) { ItemStack c = m_41777_(); c.count = n; return c; }
	public ItemStack m_41620_(int n) { ItemStack out = m_255036_(Math.min(n, m_41613_())); count -= out.count; return out; }
	public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
	public static boolean m_150942_(ItemStack a, ItemStack b) { return m_41656_(a, b) && (a.m_41619_() || Objects.equals(a.tag, b.tag)); }
	public static boolean m_41728_(ItemStack a, ItemStack b) { return a.m_41613_() == b.m_41613_() && m_150942_(a, b); }
	public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
	public CompoundTag m_41783_() { return tag; }
	public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
	public void m_41751_(CompoundTag t) { tag = t; }
	/**
	 * Ignores an Unbreakable flag in the tag, which Minecraft treats as making the stack not
	 * damageable.
	 */
	public boolean m_41763_() { return !m_41619_() && item.m_41462_() > 0; }
	public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
	public int m_41776_() { return m_41720_().m_41462_(); }
	/**
	 * The name reader that follows accepts only a JSON object with a text field and throws on
	 * anything else, whereas Minecraft reads any text component and falls back to the item's own
	 * name when the stored name cannot be read.
	 */
	public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128441_("Name"); }
	// Name is JSON text: {"text": ...}.
	public Component m_41786_() { return m_41788_() ? Component.m_237113_(JsonParser.parseString(tag.m_128469_("display").m_128461_("Name")).getAsJsonObject().get("text").getAsString()) : Component.m_237115_(m_41720_().m_5524_()); }
	public void m_41678_(Level level, Player player, int a) { m_41720_().m_7836_(this, level, player); }
	public FoodProperties getFoodProperties(LivingEntity entity) { return m_41720_().getFoodProperties(this, entity); }
	public int m_41779_() { return m_41720_().m_8105_(this); }
	public void m_41731_(Level level, LivingEntity user, int left) { m_41720_().m_5929_(level, user, this, left); }
	public ItemStack m_41671_(Level level, LivingEntity user) { return m_41720_().m_5922_(this, level, user); }
	public void m_41674_(Level level, LivingEntity user, int left) { m_41720_().m_5551_(this, level, user, left); }
	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(m_41720_())));
		out.m_128344_("Count", (byte) m_41613_());
		if (tag != null) out.m_128365_("tag", tag.m_6426_());
		return out;
	}
	public static ItemStack m_41712_(CompoundTag in) {
		ItemStack s = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(in.m_128461_("id"))), in.m_128445_("Count"));
		if (in.m_128441_("tag")) s.tag = in.m_128469_("tag").m_6426_();
		return s;
	}
	public String toString() { return m_41613_() + " " + m_41720_(); }
}
