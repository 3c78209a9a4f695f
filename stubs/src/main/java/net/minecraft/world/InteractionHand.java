// Stand-in for Minecraft 1.20.1 InteractionHand, written from this project's callers.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
