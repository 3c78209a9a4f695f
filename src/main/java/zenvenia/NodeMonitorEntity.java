/*
 * Holds the angle the monitor's scanner is drawn at, with the previous tick's angle kept beside
 * it; the block's tick action advances it.
 */
package zenvenia;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class NodeMonitorEntity extends BlockEntity {
    public float previousRotation, rotation;

    public NodeMonitorEntity(BlockPos pos, BlockState state) {
        super(Horizons.NODE_MONITOR_ENTITY.get(), pos, state);
    }

    public void tick() {
        // The scanner turns 1 degree a tick on the client while ACTIVE, and holds
        // still otherwise.
        if (f_58857_ == null || !f_58857_.f_46443_) return;
        previousRotation = rotation;
        if (m_58900_().m_61143_(NodeMonitorBlock.ACTIVE)) rotation += 1.0F;
        // Both angles drop by 360 together so their gap stays one degree: 359 and 360 become -1
        // and 0.
        if (rotation >= 360.0F) {
            rotation -= 360.0F;
            previousRotation -= 360.0F;
        }
    }
}
