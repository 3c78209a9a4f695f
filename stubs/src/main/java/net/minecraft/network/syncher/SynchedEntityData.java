// Stand-in for Minecraft's SynchedEntityData, written from this project's callers.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.world.entity.*;

public class SynchedEntityData {
	static int lastId; // ids are unique over all classes, so a subclass never reuses its parent's
	final Map<Integer, Object> values = new HashMap<>();

	/**
	 * One global counter; real ids count per class, continuing after the parent's.
	 */
	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, Class<T> serializer) { return new EntityDataAccessor<>(++lastId); }
	public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key.m_135015_(), value); }
	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key.m_135015_()); }
	public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key.m_135015_(), value); }
}
