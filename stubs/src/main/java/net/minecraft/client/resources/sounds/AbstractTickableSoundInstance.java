// Stand-in for Minecraft's AbstractTickableSoundInstance, written from this project's callers.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;
import net.minecraft.util.*;

public abstract class AbstractTickableSoundInstance implements SoundInstance {
	public final SoundEvent sound;
	public final SoundSource source;
	protected boolean f_119578_;
	protected double f_119575_, f_119576_, f_119577_;
	private boolean stopped;
	/**
	 * The random is ignored; Minecraft's keeps it to pick among sound variants.
	 */
	protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { this.sound = sound; this.source = source; }
	public boolean m_7801_() { return stopped; }
	protected final void m_119609_() { stopped = true; }
	public abstract void m_7788_();
}
