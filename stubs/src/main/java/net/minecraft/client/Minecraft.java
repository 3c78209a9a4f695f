// Stand-in for Minecraft's client (Minecraft, with GameRenderer, RenderBuffers and Font), and the client half of the host, written from this project's callers.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.color.block.*;
import net.minecraft.client.color.item.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.sounds.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class Minecraft {
	public static class GameRenderer { final Camera camera = new Camera(); public Camera m_109153_() { return camera; } }
	public static class RenderBuffers { final MultiBufferSource.BufferSource source = new MultiBufferSource.BufferSource(); public MultiBufferSource.BufferSource m_110104_() { return source; } }
	// 6 pixels a character.
	public static class Font { public int m_92895_(String text) { return text.length() * 6; } }
	private static Minecraft instance;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	public final Options f_91066_ = new Options();
	public final GameRenderer f_91063_ = new GameRenderer();
	public final ParticleEngine f_91061_ = new ParticleEngine();
	public final Font f_91062_ = new Font();
	private final RenderBuffers buffers = new RenderBuffers();
	private final ItemRenderer items = new ItemRenderer();
	private final BlockRenderDispatcher blocks = new BlockRenderDispatcher();
	private final EntityRenderDispatcher entities = new EntityRenderDispatcher();
	private final BlockEntityRenderDispatcher blockEntities = new BlockEntityRenderDispatcher();
	private final SoundManager sounds = new SoundManager();
	private final ItemColors itemColors = new ItemColors();
	private final BlockColors blockColors = new BlockColors();
	private ResourceManager resources;
	public boolean standInPaused;
	private MinecraftServer server;
	private UUID playerId;

	/**
	 * Created on first call here; Minecraft sets its single instance while the client starts.
	 */
	public static Minecraft m_91087_() { return instance == null ? instance = new Minecraft() : instance; }
	public boolean m_91104_() { return standInPaused; }
	public RenderBuffers m_91269_() { return buffers; }
	public EntityRenderDispatcher m_91290_() { return entities; }
	public BlockEntityRenderDispatcher m_167982_() { return blockEntities; }
	/**
	 * A new set on each call, where Minecraft keeps one.
	 */
	public EntityModelSet m_167973_() { return new EntityModelSet(); }
	public BlockRenderDispatcher m_91289_() { return blocks; }
	public ItemRenderer m_91291_() { return items; }
	public SoundManager m_91106_() { return sounds; }
	/**
	 * Always the local player; Minecraft returns whatever entity the camera is set to.
	 */
	public Entity m_91288_() { return f_91074_; }
	public ResourceManager m_91098_() { return resources == null ? resources = new StandInResourceManager("assets", List.of()) : resources; }
	/**
	 * A fixed 427 by 240; Minecraft passes the window's scaled size and first calls removed on the
	 * old screen.
	 */
	public void m_91152_(Screen screen) { f_91080_ = screen; if (screen != null) screen.m_6575_(this, 427, 240); }

	// ---- host-only
	public EntityRendererProvider.Context standInEntityContext() { return new EntityRendererProvider.Context(entities); }
	public ItemColors standInItemColors() { return itemColors; }
	public BlockColors standInBlockColors() { return blockColors; }
	public final List<PreparableReloadListener> standInReloadListeners = new ArrayList<>();
	// What the item, block and vanilla entity renderers drew: the thing, its texture or display context, model and pose.
	public record Drawn(Object what, Object texture, Object model, org.joml.Matrix4f pose, int light) {}
	public final List<Drawn> standInDrawn = new ArrayList<>();
	public void standInDrew(Object what, Object texture, Object model, PoseStack pose, int light) { standInDrawn.add(new Drawn(what, texture, model, new org.joml.Matrix4f(pose.m_85850_().m_252922_()), light)); }
	public void standInReloadResources() {
		resources = null;
		f_91061_.standInReload(m_91098_());
		for (PreparableReloadListener l : standInReloadListeners) l.standInReload(resources);
	}
	public static void standInStart(MinecraftServer server, ServerPlayer player) { Minecraft mc = m_91087_(); mc.server = server; mc.playerId = player.m_20148_(); mc.join(player); }
	public static void standInStop() { instance = null; MenuScreens.standInClear(); DimensionSpecialEffects.EFFECTS.clear(); }
	private void join(ServerPlayer p) {
		if (f_91073_ == null || !f_91073_.m_46472_().equals(p.m_9236_().m_46472_())) f_91073_ = new ClientLevel(p.m_9236_().m_46472_(), p.m_9236_().m_6042_());
		else f_91073_.standInRemove(f_91074_);
		f_91073_.m_7967_(f_91074_ = new LocalPlayer(f_91073_, p));
	}
	public void standInFollow() { if (!standInPaused) sync(); }
	// The local player follows its server player: dimension, position and inventory.
	private void sync() {
		ServerPlayer p = server == null ? null : server.m_6846_().m_11259_(playerId);
		if (p == null) return;
		if (f_91074_.standInServer != p || !f_91073_.m_46472_().equals(p.m_9236_().m_46472_())) join(p);
		f_91074_.m_7678_(p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_());
		for (int i = 0; i < 41; i++) f_91074_.m_150109_().m_6836_(i, p.m_150109_().m_8020_(i).m_41777_());
		f_91074_.m_150109_().f_35977_ = p.m_150109_().f_35977_;
	}

	public void tickStandIn() {
		if (!standInPaused) sync();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (!standInPaused && f_91073_ != null) { f_91073_.standInTick(); f_91061_.m_107388_(); sounds.standInTick(); }
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public void renderStandIn(float partial) {
		if (f_91073_ == null || f_91074_ == null) return;
		Camera camera = f_91063_.m_109153_();
		camera.standInSetup(f_91074_);
		Vec3 c = camera.m_90583_();
		MultiBufferSource.BufferSource out = buffers.m_110104_();
		PoseStack pose = new PoseStack();
		for (Entity e : f_91073_.m_6443_(Entity.class, null, e -> e != f_91074_)) {
			Vec3 at = e.m_20318_(partial).m_82546_(c);
			entities.m_114384_(e, at.f_82479_, at.f_82480_, at.f_82481_, e.m_146908_(), partial, pose, out, 15728880);
		}
		for (BlockEntity be : f_91073_.standInBlockEntities()) {
			pose.m_85836_();
			pose.m_85837_(be.m_58899_().m_123341_() - c.f_82479_, be.m_58899_().m_123342_() - c.f_82480_, be.m_58899_().m_123343_() - c.f_82481_);
			blockEntities.m_112267_(be, partial, pose, out);
			pose.m_85849_();
		}
		f_91061_.standInRender(camera, partial, out);
		out.m_109911_();
		MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, pose, partial, camera));
		out.m_109911_();
	}
}
