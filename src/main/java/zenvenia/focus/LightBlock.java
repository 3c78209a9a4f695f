/*
 * Defines an invisible, non-colliding light block with a small centred shape and a SHADE state
 * from 0 to 15, defaulting to 11. Each placed block carries its own Orb block entity, which offers
 * a once-per-tick gate through sampleLightTick. The solar variant, chosen at construction, sets
 * living entities of one mob type alight while they are inside it, on the server only.
 */
package zenvenia.focus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import zenvenia.Horizons;

public final class LightBlock extends Block implements EntityBlock {
    public static final IntegerProperty SHADE = IntegerProperty.m_61631_("shade", 0, 15);

    private final boolean solar;

    public LightBlock(boolean solar) {
        // Every state emits light 14 whatever its SHADE value, and the block breaks instantly.
        super(BlockBehaviour.Properties.m_284310_()
            .m_60978_(0f)
            .m_60910_()
            .m_60955_()
            .m_60953_(state -> 14)
            .m_222994_()
            .m_60918_(SoundType.f_279557_));
        this.solar = solar;
        // SHADE is added to the state definition by m_7926_, which lets the default state set it
        // to 11.
        m_49959_(f_49792_.m_61090_().m_61124_(SHADE, 11));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(SHADE);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public VoxelShape m_5940_(
        BlockState state,
        BlockGetter world,
        BlockPos pos,
        CollisionContext context
    ) {
        // The box spans 4.8 to 11.2 of the 16 pixel units on each axis, a 0.4-block cube centred
        // in the block.
        return Block.m_49796_(4.8, 4.8, 4.8, 11.2, 11.2, 11.2);
    }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        // Client-side calls do nothing, so the burn is applied only by the server.
        if (!world.f_46443_
            && solar
            && entity instanceof LivingEntity living
            && living.m_6336_() == MobType.f_21641_) {
            living.m_20254_(5);
        }
    }

    /**
     * Returns the concrete Orb type; m_142194_ delegates here.
     */
    public Orb newBlockEntity(BlockPos pos, BlockState state) {
        return new Orb(pos, state);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return newBlockEntity(pos, state);
    }

    public static final class Orb extends BlockEntity {
        /**
         * Starting at Long.MIN_VALUE makes the first call return true, since game time does not
         * start there.
         */
        private long lastLightTick = Long.MIN_VALUE;

        public Orb(BlockPos pos, BlockState state) {
            super(Horizons.LIGHT_ENTITY.get(), pos, state);
        }

        // True only for the first call within a game tick.
        public boolean sampleLightTick() {
            long now = f_58857_.m_46467_();
            if (lastLightTick == now) return false;
            lastLightTick = now;
            return true;
        }
    }
}
