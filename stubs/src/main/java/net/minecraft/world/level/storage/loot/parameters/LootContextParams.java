// Stand-in for Minecraft 1.20.1 LootContextParams, written from this project's callers.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;

public final class LootContextParams {
	public static final LootContextParam<BlockEntity> f_81462_ = new LootContextParam<>(new ResourceLocation("block_entity"));
}
