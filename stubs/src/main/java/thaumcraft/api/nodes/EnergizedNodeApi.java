// Stand-in for the parent mod's energized node API, written from this project's callers.
package thaumcraft.api.nodes;

import java.util.*;
import tc4revival.aspect.*;
import tc4revival.content.*;
import thaumcraft.api.aspects.*;

public class EnergizedNodeApi {
	public static void remove(EnergizedNodeBlockEntity n, UUID device) { n.amplifiers.remove(device); }
	public static AspectList permanentAura(EnergizedNodeBlockEntity n) { return AspectList.from(n.aura); }
	public static boolean amplify(EnergizedNodeBlockEntity n, UUID device, AspectList bonus, int leaseTicks) {
		if (n.m_58901_() || bonus.size() == 0 || n.m_58904_() == null) return false;
		n.amplifiers.put(device, new EnergizedNodeBlockEntity.Lease(bonus.unwrap(), n.m_58904_().m_46467_() + leaseTicks));
		return true;
	}
	public static int activeAmplifiers(EnergizedNodeBlockEntity n) { return n.live().size(); }
	public static void clear(EnergizedNodeBlockEntity n) { n.aura = new AspectAmounts(); n.amplifiers.clear(); n.m_6596_(); }
}
