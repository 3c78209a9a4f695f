// Stand-in for Minecraft's MobType, written from this project's callers.
package net.minecraft.world.entity;

/**
 * Lacks Minecraft's arthropod, illager and water types.
 */
public enum MobType { f_21640_, f_21641_ } // undefined, undead
