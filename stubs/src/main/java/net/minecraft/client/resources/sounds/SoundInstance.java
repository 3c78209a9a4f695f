// Stand-in for Minecraft's SoundInstance, written from this project's callers.
package net.minecraft.client.resources.sounds;

import net.minecraft.util.*;

public interface SoundInstance {
	static RandomSource m_235150_() { return RandomSource.m_216327_(); }
}
