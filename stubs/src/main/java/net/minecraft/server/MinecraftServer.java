// Stand-in for Minecraft 1.20.1 MinecraftServer, written from this project's callers.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.dimension.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class MinecraftServer {
	private static MinecraftServer current;
	Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	PlayerList players = new PlayerList(this);
	RecipeManager recipes = new RecipeManager();
	GameRules rules = new GameRules();
	// Flat overworld (surface at y 64) and nether; the end and data-pack dimensions (their dimension_type read) are void.
	public MinecraftServer(Collection<ResourceKey<Level>> extraDims, ResourceManager data) {
		current = this;
		add(Level.f_46428_, DimensionType.OVERWORLD, Blocks.f_50069_, 124, Blocks.f_50493_, 3, Blocks.f_50440_, 1);
		add(Level.f_46429_, DimensionType.NETHER, Blocks.f_50069_, 32);
		add(Level.f_46430_, DimensionType.END);
		for (ResourceKey<Level> key : extraDims) if (!levels.containsKey(key)) {
			JsonObject stem = json(data, key.m_135782_(), "dimension/");
			ResourceLocation t = new ResourceLocation(stem.get("type").getAsString());
			// Any type in the minecraft namespace, the_nether included, becomes the overworld type
			// here; the real server uses the type the stem names.
			add(key, t.m_135827_().equals("minecraft") ? DimensionType.OVERWORLD : DimensionType.standInRead(json(data, t, "dimension_type/")));
		}
	}
	private static JsonObject json(ResourceManager data, ResourceLocation id, String dir) {
		try (Reader r = data.m_213713_(new ResourceLocation(id.m_135827_(), dir + id.m_135815_() + ".json")).orElseThrow().m_215508_()) { return JsonParser.parseReader(r).getAsJsonObject(); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
	// floor: (block, count) pairs from the bottom up.
	private void add(ResourceKey<Level> key, DimensionType type, Object... floor) {
		List<BlockState> states = new ArrayList<>();
		for (int i = 0; i < floor.length; i += 2) states.addAll(Collections.nCopies((Integer) floor[i + 1], ((Block) floor[i]).m_49966_()));
		levels.put(key, new ServerLevel(this, key, type, states));
	}
	public static MinecraftServer standInCurrent() { return current; }
	public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
	public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
	public PlayerList m_6846_() { return players; }
	public RecipeManager m_129894_() { return recipes; }
	public GameRules m_129900_() { return rules; }
	// Host-only: one server tick.
	public void tickStandIn() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		for (ServerLevel level : List.copyOf(levels.values())) level.standInTick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}
}
