// Stand-in for the parent mod's player knowledge snapshot (also its client sync message), written from this project's callers.
package tc4revival.research;

import java.util.*;

public record PlayerKnowledge(Set<String> researchMarkers) {}
