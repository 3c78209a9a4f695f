// Stand-in for the parent mod's essentia transport interface, written from this project's callers.
package tc4revival.content;

import net.minecraft.core.*;
import tc4revival.aspect.*;

public interface EssentiaTransport {
	boolean connectable(Direction d);
	boolean canInput(Direction d);
	boolean canOutput(Direction d);
	Aspect essentiaType(Direction d);
	Aspect suctionType(Direction d);
	int addEssentia(Aspect a, int n, Direction d);
	int takeEssentia(Aspect a, int n, Direction d);
	int essentiaAmount(Direction d);
	int suction(Direction d);
	int minimumSuction();
}
