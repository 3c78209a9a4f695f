// Stand-in for Minecraft's MobCategory, written from this project's callers.
package net.minecraft.world.entity;

/**
 * Minecraft's MobCategory has more constants, each carrying spawn limits.
 */
public enum MobCategory { MONSTER, CREATURE, MISC }
