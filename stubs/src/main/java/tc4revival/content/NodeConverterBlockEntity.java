// Stand-in for the parent mod's node converter, written from this project's callers.
package tc4revival.content;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class NodeConverterBlockEntity extends BlockEntity {
	public NodeConverterBlockEntity(BlockPos p, BlockState s) { super(TCBlocks.type("node_converter"), p, s); }
}
