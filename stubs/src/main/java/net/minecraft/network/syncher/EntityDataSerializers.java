// Stand-in for Minecraft's EntityDataSerializers, written from this project's callers.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
	public static final Class<Boolean> f_135035_ = Boolean.class;
}
