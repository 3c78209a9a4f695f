// Stand-in for the parent mod's focus upgrades, written from this project's callers.
package tc4revival.content;

import java.util.*;

public record FocusUpgrade(String id) {
	static Map<String, FocusUpgrade> ALL = new HashMap<>();
	public static FocusUpgrade FRUGAL = add("thaumcraft:frugal"), POTENCY = add("thaumcraft:potency"), ENLARGE = add("thaumcraft:enlarge");
	static { add("thaumichorizons:enervation"); } // the addon's upgrade, known here in place of its registration
	static FocusUpgrade add(String id) { FocusUpgrade u = new FocusUpgrade(id); ALL.put(id, u); return u; }
	public static FocusUpgrade require(String id) { return Optional.ofNullable(ALL.get(id)).orElseThrow(() -> new IllegalArgumentException("Unknown focus upgrade " + id)); }
}
