// Stand-in for Minecraft's SoundSource, written from this project's callers.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS, NEUTRAL, PLAYERS
}
