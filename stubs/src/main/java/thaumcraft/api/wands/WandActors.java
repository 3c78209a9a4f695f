// Stand-in for the parent mod's wand targeting rule, written from this project's callers.
package thaumcraft.api.wands;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class WandActors {
	public static boolean canTarget(Player p, Entity e) { return e != p && !p.m_7307_(e); }
}
