// Stand-in for Minecraft's network Connection, written from this project's callers.
package net.minecraft.network;

public class Connection { }
