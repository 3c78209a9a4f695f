/*
 * Holds a dynamo block entity's client-side animation state. tick eases rise and tilt toward
 * targets set by redstone power, turns the rings by an amount scaled by rise, and keeps the
 * previous values for blending between frames. While the block is active, tick also spawns
 * particles in the colour from visualColor. EssentiaDynamoEntity reuses all of this under its own
 * type through the protected constructor.
 */
package zenvenia.node;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import tc4revival.aspect.TCAspects;

import zenvenia.Horizons;
import zenvenia.client.EssentiaParticles;

/** The dynamo's rings rise, tilt and spin while it is active, and motes are drawn into it. */
public class DynamoEntity extends BlockEntity {
    /**
     * Each value is kept with its value from the previous tick, so the renderer can blend them by
     * partial tick.
     */
    public float rise, previousRise, rotation, previousRotation, tilt, previousTilt;

    public DynamoEntity(BlockPos pos, BlockState state) {
        this(Horizons.VIS_DYNAMO_ENTITY.get(), pos, state);
    }

    protected DynamoEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // A dynamo is active while its block receives redstone power.
    public boolean active() {
        // With no level, such as before placement, the dynamo counts as inactive.
        return f_58857_ != null && f_58857_.m_276867_(f_58858_);
    }

    // The colour steps through the primal aspects' colours, one a second.
    public int visualColor() {
        var primals = TCAspects.catalog().primals();
        long time = f_58857_ == null ? 0 : f_58857_.m_46467_();
        // Dividing time by 20 picks the primal; with 6 primals at tick 130, 130/20 = 6 and 6 mod 6
        // = 0, the first primal.
        return primals.get(Math.floorMod(time / 20, primals.size())).color();
    }

    public void tick() {
        // Animation only, on the client. The rings ease up to 0.5 and 30 degrees of tilt while
        // active and back down otherwise; they spin at 20 degrees a tick per unit of rise.
        if (f_58857_ == null || !f_58857_.f_46443_) return;
        boolean active = active();
        // The previous values are copied before any change, so the blend spans exactly one tick.
        previousRise = rise;
        previousRotation = rotation;
        previousTilt = tilt;
        // Each tick closes 10% of the gap; starting from 0 while active, rise goes 0.05, then
        // 0.095, and so on.
        rise += ((active ? 0.5F : 0.0F) - rise) * 0.1F;
        tilt += ((active ? 30.0F : 0.0F) - tilt) * 0.1F;
        rotation += rise * 20.0F;
        // Both values are wrapped together, which keeps their difference, so the blend does not
        // swing back through a whole turn.
        if (rotation >= 360.0F) {
            rotation -= 360.0F;
            previousRotation -= 360.0F;
        }
        if (active) {
            // The particle call runs only on the client distribution.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> EssentiaParticles.dynamo(f_58858_, visualColor()));
        }
    }
}
