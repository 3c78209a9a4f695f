// Stand-in for the parent mod's client copy of the local player's knowledge, written from this project's callers.
package tc4revival.client;

import java.util.*;
import tc4revival.research.*;

public class ClientKnowledge {
	static PlayerKnowledge current;
	public static Optional<PlayerKnowledge> snapshot() { return Optional.ofNullable(current); }
	public static void receive(PlayerKnowledge k) { current = k; }
}
