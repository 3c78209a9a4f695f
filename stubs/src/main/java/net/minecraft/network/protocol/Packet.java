// Stand-in for Minecraft's Packet, written from this project's callers.
package net.minecraft.network.protocol;

public interface Packet<T> { }
