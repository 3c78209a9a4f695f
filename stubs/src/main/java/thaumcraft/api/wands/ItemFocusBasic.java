// Stand-in for the parent mod's focus base item, written from this project's callers.
package thaumcraft.api.wands;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import tc4revival.aspect.*;
import tc4revival.content.*;

public abstract class ItemFocusBasic extends Item {
	public ItemFocusBasic() { super(new Item.Properties()); }
	public int color(ItemStack focus) { return 0xFFFFFF; }
	public String sortingPrefix() { return ""; }
	public WandFocusItem.Animation animation(ItemStack focus) { return WandFocusItem.Animation.WAVE; }
	public List<FocusUpgrade> upgradesForRank(ItemStack focus, int rank) { return List.of(); }
	public Map<Aspect, Integer> costs(ItemStack focus) { return Map.of(); }
	public InteractionResultHolder<ItemStack> cast(ItemStack wand, Level l, Player p, InteractionHand h, BlockHitResult hit) { return InteractionResultHolder.m_19098_(wand); }
	public void release(ItemStack wand, Level l, Player p, int left) {}
	public void usingTick(ItemStack wand, Player p, int left) {}
	public int getUpgradeLevel(ItemStack focus, String id) { CompoundTag t = focus.m_41783_(); return t == null ? 0 : t.m_128469_("Upgrades").m_128451_(id); }
}
