// Stand-in for Minecraft 1.20.1 Merchant, written from this project's callers.
package net.minecraft.world.item.trading;

public interface Merchant {}
