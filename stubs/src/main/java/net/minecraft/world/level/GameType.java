// Stand-in for Minecraft's GameType, written from this project's callers.
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
