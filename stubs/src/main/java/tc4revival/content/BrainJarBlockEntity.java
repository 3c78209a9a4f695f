// Stand-in for the parent mod's brain jar, written from this project's callers.
package tc4revival.content;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BrainJarBlockEntity extends BlockEntity {
	public int experience; // holds up to 2000
	public BrainJarBlockEntity(BlockPos p, BlockState s) { super(TCBlocks.type("brain_jar"), p, s); }
	public int insertExperience(int n, boolean simulate) {
		n = Math.max(0, Math.min(n, 2000 - experience));
		if (!simulate && n > 0) { experience += n; m_6596_(); }
		return n;
	}
	protected void m_183515_(CompoundTag t) { super.m_183515_(t); t.m_128405_("XP", experience); }
	public void m_142466_(CompoundTag t) { super.m_142466_(t); experience = t.m_128451_("XP"); }
}
