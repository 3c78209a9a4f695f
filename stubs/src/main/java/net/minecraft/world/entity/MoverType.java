// Stand-in for Minecraft's MoverType, written from this project's callers.
package net.minecraft.world.entity;

/**
 * Minecraft's MoverType also has player, piston and shulker movers.
 */
public enum MoverType { SELF }
