// Stand-in for the parent mod's aspect amounts, written from this project's callers.
package tc4revival.aspect;

import java.util.*;

public class AspectAmounts {
	LinkedHashMap<Aspect, Integer> map = new LinkedHashMap<>();
	public AspectAmounts add(Aspect a, int n) { if (amount(a) + n > 0) map.put(a, amount(a) + n); else map.remove(a); return this; }
	public int amount(Aspect a) { return map.getOrDefault(a, 0); }
	public List<Aspect> aspects() { return List.copyOf(map.keySet()); }
	public Map<Aspect, Integer> view() { return Collections.unmodifiableMap(map); }
	public boolean isEmpty() { return map.isEmpty(); }
	public int size() { return map.size(); }
	public AspectAmounts copy() { AspectAmounts c = new AspectAmounts(); c.map.putAll(map); return c; }
}
