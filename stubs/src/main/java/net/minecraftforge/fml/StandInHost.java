// Stand-in for Forge's mod loader and the game's start (the host), written from this project's callers.
package net.minecraftforge.fml;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;

public class StandInHost {
	private static StandInHost current;
	private boolean client;
	private List<Path> extra;
	private List<IEventBus> modBuses = new ArrayList<>();
	private MinecraftServer server;
	private UUID playerId;
	private CommandDispatcher<CommandSourceStack> commands;

	public static StandInHost start(boolean client, Path... extraDataPacks) {
		StandInHost h = current = new StandInHost();
		h.client = client;
		h.extra = List.of(extraDataPacks);
		FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		Bootstrap.m_135870_();
		h.modBuses.add(tc4revival.StandInParent.register()); // the parent mod (a dependency) loads first
		h.loadMods();
		// Registration in vanilla's order (blocks before items, ...), any other registry last.
		String seq = ",block,fluid,item,mob_effect,sound_event,entity_type,block_entity_type,particle_type,menu,recipe_type,recipe_serializer,";
		List<ResourceKey<? extends Registry<?>>> keys = DeferredRegister.standInKeys();
		keys.sort(Comparator.comparingInt(k -> { int i = seq.indexOf("," + k.m_135782_().m_135815_() + ","); return i < 0 ? seq.length() : i; }));
		// Forge fires RegisterEvent for every registry; here only for those some DeferredRegister
		// names.
		for (var k : keys) h.postMod(new RegisterEvent(k));
		h.postMod(new EntityAttributeCreationEvent());
		h.postMod(new FMLCommonSetupEvent());
		if (client) h.clientEvents();
		dev.latvian.mods.kubejs.StandInKubeJS.loadPlugins();
		List<ResourceKey<Level>> dims = new ArrayList<>();
		ResourceManager data = new StandInResourceManager("data", h.extra);
		for (ResourceLocation f : data.m_214159_("dimension", id -> id.m_135815_().endsWith(".json")).keySet())
			dims.add(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(f.m_135827_(), f.m_135815_().substring(10, f.m_135815_().length() - 5))));
		h.server = new MinecraftServer(dims, data);
		h.reloadData();
		h.commands = new CommandDispatcher<>();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(h.commands));
		if (client) {
			// The client starts as the player logs in, before the login listeners send it packets.
			MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, PlayerEvent.PlayerLoggedInEvent.class, e -> {
				if (h.playerId == null) { h.playerId = e.getEntity().m_20148_(); Minecraft.standInStart(h.server, (ServerPlayer) e.getEntity()); }
			});
			h.server.m_6846_().standInLogin("Dev");
		}
		return h;
	}

	public static StandInHost current() { return current; }
	public MinecraftServer server() { return server; }
	public ServerLevel overworld() { return server.m_129783_(); }
	public ServerPlayer player() { return playerId == null ? null : server.m_6846_().m_11259_(playerId); }
	public CommandDispatcher<CommandSourceStack> commands() { return commands; }

	public int runCommand(ServerPlayer source, String line) {
		// Vanilla sends a syntax error to the command source; here it is thrown as
		// IllegalArgumentException.
		try { return commands.execute(line.startsWith("/") ? line.substring(1) : line, (source != null ? source : player()).m_20203_()); }
		catch (CommandSyntaxException e) { throw new IllegalArgumentException(e.getMessage(), e); }
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickStandIn();
			// Server and client tick in turn on one thread here; the game ticks them on separate
			// threads.
			if (client) Minecraft.m_91087_().tickStandIn();
		}
	}

	public void reloadData() {
		List<Path> roots = new ArrayList<>(extra);
		roots.addAll(dev.latvian.mods.kubejs.StandInKubeJS.serverData());
		ResourceManager rm = new StandInResourceManager("data", roots);
		DamageTypes.standInLoad(rm);
		StandInTags.load(rm);
		server.m_129894_().standInReload(rm);
		AddReloadListenerEvent e = new AddReloadListenerEvent();
		MinecraftForge.EVENT_BUS.post(e);
		// Vanilla reloads listeners asynchronously in prepare and apply stages; here each reloads
		// in turn on this thread.
		for (PreparableReloadListener l : e.listeners) l.standInReload(rm);
	}

	public static void stop() {
		if (current != null && current.client) Minecraft.standInStop();
		current = null;
		((EventBus) MinecraftForge.EVENT_BUS).clear();
		DeferredRegister.standInUnregisterAll();
		FMLEnvironment.dist = Dist.DEDICATED_SERVER;
	}

	private void clientEvents() {
		Minecraft mc = Minecraft.m_91087_();
		for (Event e : List.of(new EntityRenderersEvent.RegisterLayerDefinitions(mc.m_167973_()),
				new EntityRenderersEvent.RegisterRenderers(mc.m_91290_(), mc.m_167982_()), new EntityRenderersEvent.AddLayers(mc.standInEntityContext()),
				new RegisterKeyMappingsEvent(mc.f_91066_), new RegisterParticleProvidersEvent(mc.f_91061_),
				new RegisterColorHandlersEvent.Block(mc.standInBlockColors()), new RegisterColorHandlersEvent.Item(mc.standInItemColors()),
				new RegisterDimensionSpecialEffectsEvent(), new RegisterClientReloadListenersEvent(mc.standInReloadListeners))) postMod(e);
		mc.standInReloadResources();
		postMod(new FMLClientSetupEvent());
	}

	/**
	 * Forge sends parallel events to mods on worker threads; here each mod bus runs in turn, then
	 * all queued work.
	 */
	private void postMod(Event e) {
		for (IEventBus b : modBuses) b.post(e);
		if (e instanceof ParallelDispatchEvent p) p.work.forEach(Runnable::run);
	}

	// The mod loader: each @Mod class of a classpath folder holding META-INF/mods.toml, with its @Mod.EventBusSubscriber classes.
	private void loadMods() {
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			for (URL toml : Collections.list(cl.getResources("META-INF/mods.toml"))) {
				Path root = Paths.get(toml.toURI()).getParent().getParent();
				List<Class<?>> marked = new ArrayList<>();
				try (var s = Files.walk(root)) {
					for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".class")).sorted()::iterator) {
						String n = root.relativize(f).toString();
						// Forge finds @Mod classes by an annotation scan; here a byte search picks
						// candidates and reflection confirms them.
						if (new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod"))
							marked.add(Class.forName(n.substring(0, n.length() - 6).replace(File.separatorChar, '.'), false, cl));
					}
				}
				for (Class<?> m : marked) if (m.isAnnotationPresent(Mod.class)) loadMod(m, marked);
			}
		} catch (Exception e) {
			Throwable c = e instanceof InvocationTargetException ? e.getCause() : e;
			throw c instanceof RuntimeException r ? r : new IllegalStateException(c);
		}
	}

	private void loadMod(Class<?> mod, List<Class<?>> marked) throws ReflectiveOperationException {
		String id = mod.getAnnotation(Mod.class).value();
		FMLJavaModLoadingContext ctx = FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
		try { mod.getDeclaredConstructor().newInstance(); } finally { FMLJavaModLoadingContext.current = null; }
		modBuses.add(ctx.getModEventBus());
		for (Class<?> c : marked) {
			Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
			// Forge takes subscribers from the whole mod file; here the class must also lie under
			// the @Mod class's package.
			if (s != null && c.getName().startsWith(mod.getPackageName() + ".") && (s.modid().isEmpty() || s.modid().equals(id)) && Arrays.asList(s.value()).contains(FMLEnvironment.dist))
				(s.bus() == Mod.EventBusSubscriber.Bus.MOD ? ctx.getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
		}
	}
}
