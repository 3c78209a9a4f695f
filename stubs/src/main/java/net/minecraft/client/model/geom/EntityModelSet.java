// Stand-in for Minecraft's EntityModelSet, written from this project's callers.
package net.minecraft.client.model.geom;

public class EntityModelSet {}
