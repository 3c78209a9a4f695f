// Stand-in for Minecraft's Player, written from this project's callers.
package net.minecraft.world.entity.player;

import java.util.*;

import com.mojang.authlib.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.food.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Player extends LivingEntity {
	final GameProfile profile;
	final Inventory inv = new Inventory(this);
	final Abilities abilities = new Abilities();
	final FoodData food = new FoodData();
	public final InventoryMenu f_36095_;
	public AbstractContainerMenu f_36096_;
	public final List<Component> standInMessages = new ArrayList<>(); // host: messages shown to the player, in order

	public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
		super(EntityType.f_20532_, level);
		this.profile = profile;
		m_20084_(profile.getId());
		m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
		f_36096_ = f_36095_ = new InventoryMenu(inv, !level.f_46443_, this);
	}

	public static AttributeSupplier.Builder m_36340_() { return m_21183_().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1); }

	public GameProfile m_36316_() { return profile; }
	public Component m_7755_() { return Component.m_237113_(profile.getName()); }
	public Inventory m_150109_() { return inv; }
	public Abilities m_150110_() { return abilities; }
	public FoodData m_36324_() { return food; }
	public abstract boolean m_7500_();
	public abstract boolean m_5833_();
	public SoundSource m_5720_() { return SoundSource.PLAYERS; }
	public boolean m_36326_() { return abilities.f_35938_; }
	public boolean m_36204_(BlockPos pos, Direction face, ItemStack s) { return abilities.f_35938_; }
	/**
	 * Messages are recorded and the actionBar flag is ignored, while Minecraft's base Player shows
	 * nothing.
	 */
	public void m_5661_(Component message, boolean actionBar) { standInMessages.add(message); }

	public ItemStack m_21120_(InteractionHand h) { return inv.m_8020_(h == InteractionHand.MAIN_HAND ? inv.f_35977_ : 40); }
	public void m_21008_(InteractionHand h, ItemStack s) { inv.m_6836_(h == InteractionHand.MAIN_HAND ? inv.f_35977_ : 40, s); }

	public ItemEntity m_36176_(ItemStack s, boolean withThrower) {
		if (s.m_41619_()) return null;
		ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), s);
		e.m_32010_(40);
		if (withThrower) e.m_32052_(m_20148_());
		e.m_20256_(m_20154_().m_82490_(0.3).m_82520_(0, 0.1, 0));
		return m_9236_().m_7967_(e) ? e : null;
	}

	public void m_6915_() { f_36096_.m_6877_(this); f_36096_ = f_36095_; }
	public void m_7023_(Vec3 in) {} // a player moves only by its client or by teleports
	// interactOn: Forge's EntityInteract first; a cancelled event gives its result, else the mob's own interaction
	public InteractionResult m_36157_(Entity target, InteractionHand hand) {
		var event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, target);
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return event.result;
		// Targets that are not mobs give PASS here, while Minecraft calls the interaction on any
		// entity and then tries the held item on living ones.
		return target instanceof Mob mob ? mob.m_6071_(this, hand) : InteractionResult.PASS;
	}
}
