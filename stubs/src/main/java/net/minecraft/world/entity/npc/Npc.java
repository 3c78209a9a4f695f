// Stand-in for Minecraft's Npc, written from this project's callers.
package net.minecraft.world.entity.npc;

public interface Npc {}
