// Stand-in for Minecraft 1.20.1 ClipContext, written from this project's callers.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class ClipContext {
	Vec3 from, to;
	Block block;
	Fluid fluid;
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; this.block = block; this.fluid = fluid; }
	public Vec3 m_45702_() { return from; }
	public Vec3 m_45693_() { return to; }
	/**
	 * VISUAL uses the outline shape and the entity is ignored, unlike Minecraft.
	 */
	public VoxelShape m_45694_(BlockState s, BlockGetter l, BlockPos p) { return block == Block.OUTLINE || block == Block.VISUAL ? s.m_60808_(l, p) : s.m_60812_(l, p); }
	/**
	 * WATER picks no fluid here, whereas Minecraft picks water.
	 */
	public VoxelShape m_45698_(FluidState s, BlockGetter l, BlockPos p) { return (fluid == Fluid.ANY ? !s.m_76178_() : fluid == Fluid.SOURCE_ONLY && s.m_76170_()) ? Shapes.m_83144_() : Shapes.m_83040_(); }
	public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
	public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
}
