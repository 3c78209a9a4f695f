// Stand-in for Minecraft's DamageTypes, written from this project's callers.
package net.minecraft.world.damagesource;

import java.io.*;

import com.google.gson.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public final class DamageTypes {
	public static final ResourceKey<DamageType> f_268468_ = key("on_fire"), f_268546_ = key("lava"), f_268722_ = key("drown"),
			f_268441_ = key("starve"), f_268671_ = key("fall"), f_268724_ = key("out_of_world"), f_268515_ = key("magic"),
			f_268493_ = key("wither"), f_268659_ = key("falling_block"), f_268530_ = key("indirect_magic"),
			MOB_ATTACK = key("mob_attack"), LIGHTNING_BOLT = key("lightning_bolt"), EXPLOSION = key("explosion");

	/**
	 * The message id is the bare path, so ids such as on_fire differ from Minecraft's camel-case
	 * ones such as onFire.
	 */
	static ResourceKey<DamageType> key(String id) { return ResourceKey.m_135785_(Registries.f_268580_, put(ResourceLocation.parse("minecraft:" + id), new DamageType(id))); }

	// a data pack's type replaces one of the same id
	static ResourceLocation put(ResourceLocation id, DamageType type) {
		Registry<DamageType> r = BuiltInRegistries.byKey(Registries.f_268580_);
		r.standInRemove(id);
		Registry.register(r, id, type);
		return id;
	}

	public static void standInLoad(ResourceManager manager) {
		manager.m_214159_("damage_type", id -> id.m_135815_().endsWith(".json")).forEach((file, res) -> {
			String path = file.m_135815_();
			try (Reader r = res.m_215508_()) {
				put(ResourceLocation.parse(file.m_135827_() + ":" + path.substring(12, path.length() - 5)), new DamageType(JsonParser.parseReader(r).getAsJsonObject().get("message_id").getAsString()));
			} catch (Exception e) {
				throw new IllegalStateException("Bad damage type " + file, e);
			}
		});
	}
}
