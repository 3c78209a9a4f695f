// Stand-in for the parent mod's node API, written from this project's callers.
package thaumcraft.api.nodes;

import net.minecraft.resources.*;
import tc4revival.content.*;

public class NodeApi {
	public record Influence(AuraNodeType type, boolean locked, Object aspect, double regen, double capacity, int priority) {}
	public static void influence(AuraNodeBlockEntity n, ResourceLocation source, Influence i, int lease) { n.influences.put(source, new AuraNodeBlockEntity.Held(i, n.now() + lease)); }
	public static void removeInfluence(AuraNodeBlockEntity n, ResourceLocation source) { n.influences.remove(source); }
}
