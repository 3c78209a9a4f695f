// Stand-in for the parent mod's wand-interactable block entities, written from this project's callers.
package tc4revival.content;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

public interface WandInteractable {
	InteractionResult onWandUseFirst(ItemStack s, UseOnContext c);
	Optional<ItemStack> onWandUse(Level l, ItemStack s, Player p);
	void onWandUseTick(ItemStack s, Player p, int left);
	void onWandRelease(ItemStack s, Level l, Player p, int left);
}
