// Stand-in for the parent mod's API helper, written from this project's callers.
package thaumcraft.api;

import net.minecraft.server.level.*;
import tc4revival.research.*;

public class ThaumcraftApiHelper {
	public static boolean isResearchComplete(ServerPlayer p, String key) {
		return KnowledgeSavedData.get(p.m_20194_()).snapshot(p.m_20148_()).map(k -> k.researchMarkers().contains(key)).orElse(false);
	}
}
