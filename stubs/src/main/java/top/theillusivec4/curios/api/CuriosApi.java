// Stand-in for Curios' API entry point, written from this project's callers.
package top.theillusivec4.curios.api;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.items.*;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.inventory.*;

// players get one stack per slot type that curios/entities files give "player"
public class CuriosApi {
	static class Dynamic extends ItemStackHandler implements IDynamicStackHandler { Dynamic() { super(1); } }
	record Stacks(IDynamicStackHandler getStacks, IDynamicStackHandler getCosmeticStacks) implements ICurioStacksHandler {}
	public static Set<String> PLAYER_SLOTS = new LinkedHashSet<>();
	static Map<LivingEntity, Map<String, ICurioStacksHandler>> INVENTORIES = new WeakHashMap<>();
	public static ResourceManagerReloadListener SLOTS = m -> {
		PLAYER_SLOTS.clear();
		m.m_214159_("curios/entities", id -> id.m_135815_().endsWith(".json")).values().forEach(f -> {
			try (Reader r = f.m_215508_()) {
				JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
				if (o.get("entities").toString().matches(".*\"(minecraft:)?player\".*")) o.getAsJsonArray("slots").forEach(e -> PLAYER_SLOTS.add(e.getAsString()));
			} catch (IOException e) { throw new UncheckedIOException(e); }
		});
	};
	/**
	 * Unlike Curios, which serves any entity its curios/entities files list and sizes each slot
	 * type from its slot data, this stub gives non-players an empty result and every slot type one
	 * stack.
	 */
	public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity e) {
		if (!(e instanceof Player)) return LazyOptional.empty();
		Map<String, ICurioStacksHandler> slots = INVENTORIES.computeIfAbsent(e, k -> new LinkedHashMap<>());
		PLAYER_SLOTS.forEach(t -> slots.computeIfAbsent(t, k -> new Stacks(new Dynamic(), new Dynamic())));
		return LazyOptional.of(() -> () -> Collections.unmodifiableMap(slots));
	}
}
