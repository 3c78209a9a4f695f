// Stand-in for the parent mod's essentia phial, written from this project's callers.
package tc4revival.content;

import net.minecraft.world.item.*;

public class EssentiaPhialItem extends Item {
	public EssentiaPhialItem(Item.Properties p) { super(p); }
}
