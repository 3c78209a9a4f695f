// Stand-in for Forge's SimpleChannel, written from this project's callers.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.network.*;

// One JVM: a message is encoded into real bytes, and its id read back picks the decoder and consumer.
public class SimpleChannel {
	private Map<Object, MessageBuilder<?>> codecs = new HashMap<>(); // by id and by class

	public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection dir) { return new MessageBuilder<>(this, type, id); }
	// Reaches the client only when one runs and the target includes its player.
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		ServerPlayer local = StandInHost.current() == null ? null : StandInHost.current().player();
		// the client first follows its player (respawn, dimension), as the game's earlier packets would have it
		if (local != null && target.standInReaches(local)) { net.minecraft.client.Minecraft.m_91087_().standInFollow(); deliver(message, null); }
	}
	public <M> void sendToServer(M message) { deliver(message, StandInHost.current().player()); }

	private <M> void deliver(M message, ServerPlayer sender) {
		MessageBuilder<M> c = (MessageBuilder<M>) codecs.get(message.getClass());
		FriendlyByteBuf buf = new FriendlyByteBuf();
		// The id goes out as a VarInt here; Forge writes it as one byte.
		buf.m_130130_(c.id);
		c.enc.accept(message, buf);
		c = (MessageBuilder<M>) codecs.get(buf.m_130242_());
		NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
		// The consumer runs at once on the calling thread here; Forge queues consumerMainThread
		// work onto the main thread.
		c.use.accept(c.dec.apply(buf), () -> ctx);
	}

	public static class MessageBuilder<M> {
		private SimpleChannel ch;
		private Class<M> type;
		private int id;
		private BiConsumer<M, FriendlyByteBuf> enc;
		private Function<FriendlyByteBuf, M> dec;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> use;
		MessageBuilder(SimpleChannel ch, Class<M> type, int id) { this.ch = ch; this.type = type; this.id = id; }
		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { enc = e; return this; }
		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { dec = d; return this; }
		public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> c) { use = c; return this; }
		public void add() { ch.codecs.put(id, this); ch.codecs.put(type, this); }
	}
}
