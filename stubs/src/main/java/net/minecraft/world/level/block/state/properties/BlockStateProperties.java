// Stand-in for Minecraft 1.20.1 BlockStateProperties, written from this project's callers.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
	public static final DirectionProperty f_61372_ = DirectionProperty.m_156949_("facing");
}
