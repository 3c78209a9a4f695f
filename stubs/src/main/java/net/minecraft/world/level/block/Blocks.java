// Stand-in for Minecraft 1.20.1 Blocks, written from this project's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;

public final class Blocks {
	/**
	 * Only these eleven blocks are registered in this stub.
	 */
	public static final Block f_50016_ = reg("air", p(0).m_60910_().m_222994_().standIn(true, false, null, 0)),
		f_50069_ = reg("stone", p(1.5F).m_284180_(new MapColor(0x707070))),
		f_50440_ = reg("grass_block", p(0.6F).m_284180_(new MapColor(0x7FB238))),
		f_50493_ = reg("dirt", p(0.5F).m_284180_(new MapColor(0x976D4D))),
		f_50033_ = reg("cobweb", p(4F).m_60910_()),
		f_50191_ = reg("vine", p(0.2F).m_60910_().standIn(true, true, null, 0)),
		f_50034_ = reg("grass", new BushBlock(p(0).m_60910_().standIn(true, true, null, 0))),
		f_50083_ = reg("fire", p(0).m_60910_().m_222994_().m_60953_(s -> 15).standIn(true, false, null, 0)),
		f_49990_ = reg("water", p(100F).m_60910_().m_222994_().standIn(true, false, Fluids.f_76193_, 0)),
		f_49991_ = reg("lava", p(100F).m_60910_().m_222994_().m_60953_(s -> 15).standIn(true, false, Fluids.f_76195_, 0)),
		f_50330_ = reg("redstone_block", p(5F).standIn(false, true, null, 15));
	private static Properties p(float strength) { return Properties.m_284310_().m_60978_(strength); }
	private static Block reg(String id, Properties p) { return reg(id, new Block(p)); }
	private static Block reg(String id, Block b) { return Registry.m_122961_(BuiltInRegistries.f_256975_, new ResourceLocation(id), b); }
}
