// Stand-in for Minecraft's Attributes, written from this project's callers.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Declares only five attributes; Minecraft's others, such as armor, are absent.
 */
public final class Attributes {
	public static final Attribute f_22276_ = reg("generic.max_health", 20, 1, 1024), f_22277_ = reg("generic.follow_range", 32, 0, 2048),
			f_22279_ = reg("generic.movement_speed", 0.7, 0, 1024), f_22281_ = reg("generic.attack_damage", 2, 0, 2048), f_22288_ = reg("horse.jump_strength", 0.7, 0, 2);

	static Attribute reg(String id, double v, double min, double max) { return Registry.register(BuiltInRegistries.f_256951_, ResourceLocation.parse("minecraft:" + id), new Attribute(v, min, max)); }
}
