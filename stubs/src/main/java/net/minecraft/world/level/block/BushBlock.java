// Stand-in for Minecraft 1.20.1 BushBlock, written from this project's callers.
package net.minecraft.world.level.block;

/**
 * Has none of Minecraft's survival checks, so it never breaks when its support is gone.
 */
public class BushBlock extends Block {
	public BushBlock(Properties p) { super(p); }
}
