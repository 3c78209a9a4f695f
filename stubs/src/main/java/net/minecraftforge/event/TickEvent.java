// Stand-in for Forge's TickEvent, written from this project's callers.
package net.minecraftforge.event;

import net.minecraft.server.*;
import net.minecraftforge.eventbus.api.*;

/**
 * The server argument is dropped; Forge's event keeps it.
 */
public class TickEvent extends Event {
	public enum Phase { START, END }
	public Phase phase;
	TickEvent(Phase phase) { this.phase = phase; }
	public static class ClientTickEvent extends TickEvent { public ClientTickEvent(Phase p) { super(p); } }
	public static class ServerTickEvent extends TickEvent { public ServerTickEvent(Phase p, MinecraftServer s) { super(p); } }
}
