// Stand-in for Minecraft 1.20.1 ItemLike, written from this project's callers.
package net.minecraft.world.level;

import net.minecraft.world.item.*;

public interface ItemLike {
	Item m_5456_();
}
