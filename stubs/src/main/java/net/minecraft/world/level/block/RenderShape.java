// Stand-in for Minecraft 1.20.1 RenderShape, written from this project's callers.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }
