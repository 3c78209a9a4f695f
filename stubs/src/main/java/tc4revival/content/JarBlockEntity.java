// Stand-in for the parent mod's essentia jar, written from this project's callers.
package tc4revival.content;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import tc4revival.aspect.*;

public class JarBlockEntity extends BlockEntity implements EssentiaTransport {
	Aspect aspect; // none while empty
	int amount; // holds up to 64
	public JarBlockEntity(BlockPos p, BlockState s) { super(TCBlocks.type("jar"), p, s); }
	public boolean connectable(Direction d) { return true; }
	public boolean canInput(Direction d) { return true; }
	public boolean canOutput(Direction d) { return true; }
	public Aspect essentiaType(Direction d) { return aspect; }
	public Aspect suctionType(Direction d) { return aspect; }
	public int addEssentia(Aspect a, int n, Direction d) {
		n = aspect == null || aspect == a ? Math.min(n, 64 - amount) : 0;
		if (n > 0) { aspect = a; amount += n; m_6596_(); }
		return n;
	}
	public int takeEssentia(Aspect a, int n, Direction d) {
		n = a == aspect ? Math.min(n, amount) : 0;
		if (n > 0) { if ((amount -= n) == 0) aspect = null; m_6596_(); }
		return n;
	}
	public int essentiaAmount(Direction d) { return amount; }
	public int suction(Direction d) { return amount < 64 ? 32 : 0; }
	public int minimumSuction() { return 0; }
	protected void m_183515_(CompoundTag t) { super.m_183515_(t); if (aspect != null) t.m_128359_("Aspect", aspect.tag()); t.m_128405_("Amount", amount); }
	public void m_142466_(CompoundTag t) { super.m_142466_(t); aspect = TCAspects.catalog().find(t.m_128461_("Aspect")).orElse(null); amount = aspect == null ? 0 : t.m_128451_("Amount"); }
}
