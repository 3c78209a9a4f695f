// Stand-in for Minecraft's ClientLevel, written from this project's callers.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.dimension.*;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension, DimensionType type) { super(dimension, type, true, List.of()); }
	/**
	 * Skips Minecraft's particle-setting and distance checks before the engine.
	 */
	@Override public void m_7106_(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) { Minecraft.m_91087_().f_91061_.m_107370_(o, x, y, z, dx, dy, dz); }
}
