// Stand-in for Minecraft 1.20.1 LevelAccessor, written from this project's callers.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockAndTintGetter {
	boolean m_5776_();
}
