// Stand-in for Minecraft 1.20.1 CraftingContainer, written from this project's callers.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public interface CraftingContainer extends Container, StackedContentsCompatible {
	int m_39347_();
	int m_39346_();
	List<ItemStack> m_280657_();
}
