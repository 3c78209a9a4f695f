// Stand-in for the parent mod's network channel, written from this project's callers.
package tc4revival.network;

import com.google.gson.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.*;
import tc4revival.client.*;
import tc4revival.research.*;
import thaumcraft.api.fx.*;

public class TCNetwork {
	public static SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("thaumcraft", "main"), () -> "1", "1"::equals, "1"::equals);
	static Gson GSON = new Gson();
	static {
		add(FocusEffectPacket.class, 0, m -> LegacyEffects.record(true, m.kind(), m.pos(), m.args()));
		add(RunicHitPacket.class, 1, m -> LegacyEffects.record(true, "runic_hit", Vec3.f_82478_, m.entityId(), m.direction()));
		add(PlayerKnowledge.class, 2, ClientKnowledge::receive);
	}
	// the messages (records) travel as JSON text
	static <M> void add(Class<M> c, int id, Consumer<M> run) {
		CHANNEL.messageBuilder(c, id, NetworkDirection.PLAY_TO_CLIENT).encoder((m, b) -> b.m_130072_(GSON.toJson(m), 32767)).decoder(b -> GSON.fromJson(b.m_130136_(32767), c))
			.consumerMainThread((m, ctx) -> { run.accept(m); ctx.get().setPacketHandled(true); }).add();
	}
}
