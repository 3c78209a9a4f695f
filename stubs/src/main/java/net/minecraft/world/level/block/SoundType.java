// Stand-in for Minecraft 1.20.1 SoundType, written from this project's callers.
package net.minecraft.world.level.block;

/**
 * Carries only a name, where Minecraft's SoundType holds volume, pitch and its sound events.
 */
public record SoundType(String name) {
	public static final SoundType f_279557_ = new SoundType(null), f_56742_ = new SoundType("stone"), f_56743_ = new SoundType("metal");
}
