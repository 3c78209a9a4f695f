// Stand-in for Minecraft's Abilities, written from this project's callers.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35934_, f_35937_, f_35938_ = true;
}
