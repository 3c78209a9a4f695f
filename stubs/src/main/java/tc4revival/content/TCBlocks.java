// Stand-in for the parent mod's device blocks and block entity types, written from this project's callers.
package tc4revival.content;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class TCBlocks {
	public static DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "thaumcraft");
	public static DeferredRegister<BlockEntityType<?>> TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "thaumcraft");
	static Map<String, RegistryObject<BlockEntityType<?>>> DEVICES = new HashMap<>();
	public static class Device extends Block implements EntityBlock {
		BlockEntityType.BlockEntitySupplier<?> f;
		public Device(BlockEntityType.BlockEntitySupplier<?> f) { super(BlockBehaviour.Properties.m_284310_().m_60955_()); this.f = f; }
		public BlockEntity m_142194_(BlockPos p, BlockState s) { return f.m_155267_(p, s); }
	}
	static {
		device("node", AuraNodeBlockEntity::new);
		device("energized_node", EnergizedNodeBlockEntity::new);
		device("node_converter", NodeConverterBlockEntity::new);
		device("brain_jar", BrainJarBlockEntity::new);
		device("item_mirror", ItemMirrorBlockEntity::new);
		device("jar", JarBlockEntity::new);
	}
	static void device(String id, BlockEntityType.BlockEntitySupplier<?> f) {
		RegistryObject<Block> b = BLOCKS.register(id, () -> new Device(f));
		DEVICES.put(id, TYPES.register(id, () -> BlockEntityType.Builder.m_155273_(f, b.get()).m_58966_(null)));
	}
	static BlockEntityType<?> type(String id) { return DEVICES.get(id).get(); }
}
