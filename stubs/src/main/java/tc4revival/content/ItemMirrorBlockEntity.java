// Stand-in for the parent mod's item mirror, written from this project's callers.
package tc4revival.content;

import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import thaumcraft.api.fx.*;

public class ItemMirrorBlockEntity extends BlockEntity {
	public ItemMirrorBlockEntity(BlockPos p, BlockState s) { super(TCBlocks.type("item_mirror"), p, s); }
	public boolean spawnItem(ItemStack s) {
		Vec3 at = f_58858_.m_252807_().m_82520_(0, 0.5, 0);
		return f_58857_ != null && !f_58857_.f_46443_ && !s.m_41619_() && f_58857_.m_7967_(new ItemEntity(f_58857_, at.f_82479_, at.f_82480_, at.f_82481_, s.m_41777_()));
	}
	public void transferEvent() { if (f_58857_ != null) LegacyEffects.emit(f_58857_, "mirror_transfer", f_58858_.m_252807_(), Vec3.f_82478_, 0xFFFFFF, 1, 20, 1, 0, 0); }
}
