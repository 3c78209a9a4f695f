// Stand-in for the parent mod's casting wand, written from this project's callers.
package tc4revival.content;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import tc4revival.aspect.*;
import thaumcraft.api.wands.*;

public class CastingWandItem extends Item {
	Map<Player, BlockPos> using = new WeakHashMap<>(); // wand-interactable in use, per player
	public CastingWandItem(Item.Properties p) { super(p); }
	public int capacity(ItemStack s) { return 10000; }
	public int vis(ItemStack s, Aspect a) { CompoundTag t = s.m_41783_(); return t == null ? 0 : t.m_128469_("Vis").m_128451_(a.tag()); }
	public void setVis(ItemStack s, Aspect a, int n) {
		CompoundTag v = s.m_41784_().m_128469_("Vis");
		v.m_128405_(a.tag(), Math.max(0, Math.min(capacity(s), n)));
		s.m_41784_().m_128365_("Vis", v);
	}
	// crafting costs are whole vis (x100); foci pay centivis, less 10% per frugal level
	public boolean consumeForPlayer(ItemStack s, Player p, Map<Aspect, Integer> costs, boolean crafting, boolean wholeVis, boolean commit) {
		double f = (wholeVis ? 100 : 1) * Math.max(0, 1 - 0.1 * (crafting ? 0 : focusUpgrade(s, FocusUpgrade.FRUGAL)));
		for (var e : costs.entrySet()) if (vis(s, e.getKey()) < Math.ceil(e.getValue() * f)) return false;
		if (commit) costs.forEach((a, n) -> setVis(s, a, vis(s, a) - (int) Math.ceil(n * f)));
		return true;
	}
	public int focusUpgrade(ItemStack s, FocusUpgrade u) { ItemFocusBasic f = focus(s); return f == null ? 0 : f.getUpgradeLevel(WandFocusItem.attached(s), u.id()); }
	public int focusPotency(ItemStack s, Player p) { return focusUpgrade(s, FocusUpgrade.POTENCY); }
	static ItemFocusBasic focus(ItemStack wand) { return WandFocusItem.attached(wand).m_41720_() instanceof ItemFocusBasic f ? f : null; }
	static Object at(Level l, BlockPos b) { return b == null ? null : l.m_7702_(b); }

	public InteractionResult m_6225_(UseOnContext c) {
		return at(c.m_43725_(), c.m_8083_()) instanceof WandInteractable w ? w.onWandUseFirst(c.m_43722_(), c) : InteractionResult.PASS;
	}
	public InteractionResultHolder<ItemStack> m_7203_(Level l, Player p, InteractionHand h) {
		ItemStack s = p.m_21120_(h);
		BlockHitResult hit = m_41435_(l, p, ClipContext.Fluid.NONE);
		using.remove(p);
		if (hit.m_6662_() == HitResult.Type.BLOCK && l.m_7702_(hit.m_82425_()) instanceof WandInteractable w) {
			Optional<ItemStack> used = w.onWandUse(l, s, p);
			if (used.isPresent()) { using.put(p, hit.m_82425_()); p.m_6672_(h); return InteractionResultHolder.m_19096_(used.get()); }
		}
		return focus(s) != null ? focus(s).cast(s, l, p, h, hit) : InteractionResultHolder.m_19098_(s);
	}
	public int m_8105_(ItemStack s) { return 72000; }
	public void m_5929_(Level l, LivingEntity e, ItemStack s, int left) {
		if (!(e instanceof Player p)) return;
		if (at(l, using.get(p)) instanceof WandInteractable w) w.onWandUseTick(s, p, left); else if (focus(s) != null) focus(s).usingTick(s, p, left);
	}
	public void m_5551_(ItemStack s, Level l, LivingEntity e, int left) {
		if (!(e instanceof Player p)) return;
		if (at(l, using.remove(p)) instanceof WandInteractable w) w.onWandRelease(s, l, p, left); else if (focus(s) != null) focus(s).release(s, l, p, left);
	}
}
