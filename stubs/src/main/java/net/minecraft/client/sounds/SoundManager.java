// Stand-in for Minecraft's SoundManager, written from this project's callers.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.*;

/**
 * Nothing is played here; sounds are only kept in a list.
 */
public class SoundManager {
	public final List<SoundInstance> playing = new ArrayList<>();
	public void m_120367_(SoundInstance sound) { if (!playing.contains(sound)) playing.add(sound); }
	public void m_120399_(SoundInstance sound) { playing.remove(sound); }
	public void standInTick() {
		for (SoundInstance s : new ArrayList<>(playing)) if (s instanceof AbstractTickableSoundInstance t) t.m_7788_();
		playing.removeIf(s -> s instanceof AbstractTickableSoundInstance t && t.m_7801_());
	}
}
