/*
 * Registers two particle types under the thaumichorizons namespace and sends server-side particle
 * bursts where the disintegration focus works. workingBlock marks a block being dissolved and
 * target marks a hit entity or item, both through the level's particle broadcast with zero spread.
 * SPARK and ENLARGED_FLAMES can be read through get() only after PARTICLES has run its
 * registration.
 */
package zenvenia.focus;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class FocusImpactEffects {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
        DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "thaumichorizons");

    public static final RegistryObject<SimpleParticleType> SPARK = PARTICLES.register(
        "disintegration_spark",
        () -> new SimpleParticleType(false)
    );

    public static final RegistryObject<SimpleParticleType> ENLARGED_FLAMES = PARTICLES.register(
        "enlarged_liquefaction",
        () -> new SimpleParticleType(false)
    );

    private FocusImpactEffects() {
    }

    static void workingBlock(ServerLevel level, BlockPos pos, SimpleParticleType particle, boolean enlarged) {
        // An enlarged burst of that one particle type is replaced by a single ENLARGED_FLAMES
        // particle at the block centre.
        if (enlarged && particle == ParticleTypes.f_123744_) {
            level.m_8767_(
                ENLARGED_FLAMES.get(),
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 0.5,
                pos.m_123343_() + 0.5,
                1,
                0.0,
                0.0,
                0.0,
                0.0
            );
            return;
        }
        // 405 is 15 for each of the 27 blocks an enlarged dissolve covers.
        int count = enlarged ? 405 : 15;
        level.m_8767_(
            particle,
            pos.m_123341_() + 0.5,
            pos.m_123342_() + 0.5,
            pos.m_123343_() + 0.5,
            count,
            0.0,
            0.0,
            0.0,
            0.072
        );
    }

    /**
     * Count is 5 per item with items capped at 64, so at most 320 particles, placed half a block
     * above the position.
     */
    static void target(ServerLevel level, Vec3 position, SimpleParticleType particle, int items) {
        level.m_8767_(
            particle,
            position.f_82479_,
            position.f_82480_ + 0.5,
            position.f_82481_,
            5 * Math.min(64, items),
            0.0,
            0.0,
            0.0,
            0.072
        );
    }
}
