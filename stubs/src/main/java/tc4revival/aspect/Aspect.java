// Stand-in for the parent mod's aspect, written from this project's callers.
package tc4revival.aspect;

import java.util.*;

public record Aspect(String tag, int color, int blendFactor, List<Aspect> components) {
	public boolean equals(Object o) { return this == o; }
	public int hashCode() { return System.identityHashCode(this); }
	public String toString() { return tag; }
}
