// Stand-in for Minecraft's ClientGamePacketListener, written from this project's callers.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener { }
