// Stand-in for the parent mod's bore debris effect, written from this project's callers.
package tc4revival.client;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import thaumcraft.api.fx.*;

public class ArcaneBoreDebris {
	public static void spawn(Level l, BlockPos target, BlockPos origin, BlockState s) {
		LegacyEffects.record(l.f_46443_, "bore_debris", target.m_252807_(), origin.m_123341_(), origin.m_123342_(), origin.m_123343_(), Block.m_49956_(s));
	}
}
