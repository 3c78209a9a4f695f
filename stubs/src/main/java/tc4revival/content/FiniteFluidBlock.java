// Stand-in for the parent mod's finite fluid block (flux gas and goo), written from this project's callers.
package tc4revival.content;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class FiniteFluidBlock extends Block {
	public FiniteFluidBlock(BlockBehaviour.Properties p) { super(p); }
}
