// Stand-in for Forge's NetworkEvent, written from this project's callers.
package net.minecraftforge.network;

import net.minecraft.server.level.*;

public class NetworkEvent {
	// getSender: the player for a message to the server, null for one to the client.
	public record Context(ServerPlayer getSender) { public void setPacketHandled(boolean handled) {} }
}
