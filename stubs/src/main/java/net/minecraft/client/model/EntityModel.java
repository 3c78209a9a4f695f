// Stand-in for Minecraft's EntityModel, written from this project's callers.
package net.minecraft.client.model;

import net.minecraft.world.entity.*;

public abstract class EntityModel<T extends Entity> {}
