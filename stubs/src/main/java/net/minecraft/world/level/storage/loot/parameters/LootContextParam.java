// Stand-in for Minecraft 1.20.1 LootContextParam, written from this project's callers.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.*;

public record LootContextParam<T>(ResourceLocation name) {}
