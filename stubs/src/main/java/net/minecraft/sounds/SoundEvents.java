// Stand-in for Minecraft's SoundEvents, written from this project's callers.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class SoundEvents {
	public static final SoundEvent f_11852_ = register("entity.enderman.teleport"), f_11983_ = register("block.glass.break"),
		f_12286_ = register("block.portal.ambient"), f_12331_ = register("block.piston.extend"),
		f_12425_ = register("entity.skeleton_horse.ambient"), f_12426_ = register("entity.skeleton_horse.death"),
		f_12427_ = register("entity.skeleton_horse.hurt"), f_12605_ = register("entity.zombie_horse.ambient"),
		f_12606_ = register("entity.zombie_horse.death"), f_12607_ = register("entity.zombie_horse.hurt");

	private static SoundEvent register(String name) { var id = new ResourceLocation(name); return Registry.register(BuiltInRegistries.f_256894_, id, SoundEvent.m_262824_(id)); }
}
