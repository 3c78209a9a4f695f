// Stand-in for Minecraft 1.20.1 MenuProvider, written from this project's callers.
package net.minecraft.world;

import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;

public interface MenuProvider extends MenuConstructor {
	Component m_5446_();
}
