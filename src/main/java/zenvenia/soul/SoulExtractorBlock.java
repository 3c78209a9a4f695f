/*
 * Plugs the soul extractor's block entity type, tick and break handler into the shared soul device
 * block.
 */
package zenvenia.soul;

import zenvenia.Horizons;

public final class SoulExtractorBlock extends SoulDeviceBlock<SoulExtractorEntity> {
    public SoulExtractorBlock() {
        super(() -> Horizons.SOUL_EXTRACTOR_ENTITY.get(), SoulExtractorEntity::tick, SoulExtractorEntity.class, SoulExtractorEntity::broken);
    }
}
