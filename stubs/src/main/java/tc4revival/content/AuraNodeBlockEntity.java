// Stand-in for the parent mod's aura node, written from this project's callers.
package tc4revival.content;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import tc4revival.aspect.*;
import thaumcraft.api.nodes.*;

public class AuraNodeBlockEntity extends BlockEntity {
	public record Held(NodeApi.Influence influence, long until) {}
	public AspectAmounts aura = new AspectAmounts();
	public Map<ResourceLocation, Held> influences = new LinkedHashMap<>();
	public AuraNodeBlockEntity(BlockPos p, BlockState s) { super(TCBlocks.type("node"), p, s); }
	public long now() { return f_58857_ == null ? 0 : f_58857_.m_46467_(); }
	public AuraNodeType type() {
		influences.values().removeIf(h -> h.until() < now());
		return influences.values().stream().map(Held::influence).max(Comparator.comparingInt(NodeApi.Influence::priority)).map(NodeApi.Influence::type).orElse(AuraNodeType.NORMAL);
	}
	protected void m_183515_(CompoundTag t) { super.m_183515_(t); AspectNbt.write(t, aura); }
	public void m_142466_(CompoundTag t) { super.m_142466_(t); aura = AspectNbt.read(t, TCAspects.catalog()).amounts(); }
}
