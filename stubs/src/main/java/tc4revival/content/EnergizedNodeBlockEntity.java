// Stand-in for the parent mod's energized node, written from this project's callers.
package tc4revival.content;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.state.*;
import tc4revival.aspect.*;

public class EnergizedNodeBlockEntity extends VisNetworkNodeBlockEntity {
	public record Lease(AspectAmounts bonus, long until) {}
	public AspectAmounts aura = new AspectAmounts();
	public Map<UUID, Lease> amplifiers = new LinkedHashMap<>();
	AspectAmounts pool;
	long poolTick = -1;
	public EnergizedNodeBlockEntity(BlockPos p, BlockState s) { super(TCBlocks.type("energized_node"), p, s); }
	public int range() { return 8; }
	public boolean source() { return true; }
	long now() { return f_58857_ == null ? 0 : f_58857_.m_46467_(); }
	public Collection<Lease> live() { amplifiers.values().removeIf(l -> l.until() < now()); return amplifiers.values(); }
	// each tick offers the aura's primals plus the live amplifier bonuses
	public int consumeVis(Aspect a, int n) {
		if (now() != poolTick) { poolTick = now(); pool = TCAspects.catalog().toPrimals(aura, AspectCatalog.Reduction.MAXIMUM); live().forEach(l -> l.bonus().view().forEach(pool::add)); }
		int taken = Math.max(0, Math.min(n, pool.amount(a)));
		pool.add(a, -taken);
		return taken;
	}
	protected void m_183515_(CompoundTag t) { super.m_183515_(t); AspectNbt.write(t, aura); }
	public void m_142466_(CompoundTag t) { super.m_142466_(t); aura = AspectNbt.read(t, TCAspects.catalog()).amounts(); }
}
