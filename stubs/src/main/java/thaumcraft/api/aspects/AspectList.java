// Stand-in for the parent mod's API aspect list, written from this project's callers.
package thaumcraft.api.aspects;

import tc4revival.aspect.*;

public record AspectList(AspectAmounts amounts) {
	public static AspectList from(AspectAmounts a) { return new AspectList(a.copy()); }
	public int size() { return amounts.size(); }
	public AspectAmounts unwrap() { return amounts.copy(); }
}
