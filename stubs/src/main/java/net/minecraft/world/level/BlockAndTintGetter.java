// Stand-in for Minecraft 1.20.1 BlockAndTintGetter, written from this project's callers.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {}
