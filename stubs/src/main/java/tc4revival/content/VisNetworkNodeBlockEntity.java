// Stand-in for the parent mod's vis network node, written from this project's callers.
package tc4revival.content;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import tc4revival.aspect.*;

public abstract class VisNetworkNodeBlockEntity extends BlockEntity {
	VisNetworkNodeBlockEntity parent;
	public VisNetworkNodeBlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s) { super(t, p, s); }
	public abstract int range();
	public abstract boolean source();
	// joins the first source in range, kept until removed
	public void tickNetwork() {
		if (parent != null && !parent.m_58901_() || f_58857_ == null || source()) return;
		parent = null;
		int r = range();
		for (BlockPos p : BlockPos.m_121940_(f_58858_.m_7918_(-r, -r, -r), f_58858_.m_7918_(r, r, r)))
			if (f_58857_.m_46805_(p) && f_58857_.m_7702_(p) instanceof VisNetworkNodeBlockEntity n && n.source()) { parent = n; return; }
	}
	public int consumeVis(Aspect a, int n) { return parent == null || parent.m_58901_() || n <= 0 ? 0 : parent.consumeVis(a, n); }
}
