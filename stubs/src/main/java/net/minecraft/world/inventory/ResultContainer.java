// Stand-in for Minecraft 1.20.1 ResultContainer, written from this project's callers.
package net.minecraft.world.inventory;

import net.minecraft.world.*;

/**
 * Unlike Minecraft's ResultContainer, this one does not track the recipe used.
 */
public class ResultContainer extends SimpleContainer {
	public ResultContainer() { super(1); }
}
