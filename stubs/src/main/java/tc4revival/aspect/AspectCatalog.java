// Stand-in for the parent mod's aspect catalog, written from this project's callers.
package tc4revival.aspect;

import java.util.*;

public class AspectCatalog {
	public enum Reduction { MAXIMUM }
	Map<String, Aspect> byTag = new LinkedHashMap<>();
	// rows "tag colour [part part]"; a '*' after the tag marks the 771 blend
	AspectCatalog(String table) {
		for (String row : table.split(";")) {
			String[] p = row.split(" ");
			String tag = p[0].replace("*", "");
			byTag.put(tag, new Aspect(tag, Integer.parseInt(p[1], 16), p[0].endsWith("*") ? 771 : 1, p.length > 2 ? List.of(require(p[2]), require(p[3])) : List.of()));
		}
	}
	public Aspect require(String tag) { return find(tag).orElseThrow(() -> new IllegalArgumentException("Unknown aspect " + tag)); }
	public Optional<Aspect> find(String tag) { return Optional.ofNullable(byTag.get(tag)); }
	public List<Aspect> primals() { return byTag.values().stream().filter(a -> a.components().isEmpty()).toList(); }
	public AspectAmounts toPrimals(AspectAmounts in, Reduction r) { AspectAmounts out = new AspectAmounts(); in.view().forEach((a, n) -> reduce(a, n, out)); return out; }
	static void reduce(Aspect a, int n, AspectAmounts out) { if (a.components().isEmpty()) out.add(a, n); else for (Aspect c : a.components()) reduce(c, n, out); }
}
