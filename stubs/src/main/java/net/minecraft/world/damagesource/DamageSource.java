// Stand-in for Minecraft's DamageSource, written from this project's callers.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class DamageSource {
	final ResourceKey<DamageType> key;
	final Entity direct, causing;

	public DamageSource(ResourceKey<DamageType> key, Entity direct, Entity causing) { this.key = key; this.direct = direct; this.causing = causing; }
	/**
	 * A holder with no key throws here, while the game accepts any holder.
	 */
	public DamageSource(Holder<DamageType> type) { this(type.m_203543_().orElseThrow(), null, null); }

	public boolean m_276093_(ResourceKey<DamageType> k) { return key.m_135782_().equals(k.m_135782_()); }
	public boolean m_269533_(TagKey<DamageType> tag) { return StandInTags.contains(tag, key.m_135782_()); }
	public Entity m_7639_() { return causing; }
	public Entity m_7640_() { return direct; }
}
