// Stand-in for Minecraft's VillagerProfession (only registered by id here), written from this project's callers.
package net.minecraft.world.entity.npc;

/**
 * This is an empty class here, while Minecraft's is a record holding a name, job sites and a work
 * sound.
 */
public class VillagerProfession {
}
