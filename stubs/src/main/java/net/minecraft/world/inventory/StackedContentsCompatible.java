// Stand-in for Minecraft 1.20.1 StackedContentsCompatible, written from this project's callers.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public interface StackedContentsCompatible {
	void m_5809_(StackedContents contents);
}
