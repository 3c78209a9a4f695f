// Stand-in for the parent mod's start (host-only), written from this project's callers.
package tc4revival;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.monster.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.*;
import tc4revival.content.*;
import tc4revival.network.*;
import tc4revival.research.*;
import thaumcraft.api.data.*;
import top.theillusivec4.curios.api.*;

public class StandInParent {
	public static DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "thaumcraft");
	static { for (String id : List.of("infectious_vis_exhaust", "vis_exhaust", "thaumarhia", "flux_taint")) EFFECTS.register(id, () -> new MobEffect(MobEffectCategory.HARMFUL, 0x6E3E8E) {}); }
	public static IEventBus register() {
		IEventBus bus = new EventBus();
		for (DeferredRegister<?> r : List.of(TCBlocks.BLOCKS, TCBlocks.TYPES, TCItems.ITEMS, TCEntities.TYPES, TCSounds.SOUNDS, TCArcane.TYPES, TCArcane.SERIALIZERS, EFFECTS)) r.register(bus);
		bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, e -> e.put(TCEntities.ELDRITCH_GUARDIAN.get(), Monster.m_33035_().m_22265_()));
		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, false, AddReloadListenerEvent.class, e -> { e.addListener(PackDataTable.RELOAD); e.addListener(CuriosApi.SLOTS); });
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerEvent.PlayerLoggedInEvent.class, e -> {
			if (e.getEntity() instanceof ServerPlayer p) KnowledgeSavedData.get(p.m_20194_()).sync(p);
		});
		TCNetwork.CHANNEL.hashCode(); // the channel and its messages exist from the start
		tc4revival.client.ClientKnowledge.receive(null); // nothing known until the server sends it
		return bus;
	}
}
