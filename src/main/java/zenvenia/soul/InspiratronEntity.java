/*
 * Turns soul bits into knowledge fragments. Each accepted bit has a 3% chance to add a progress
 * point, and every 100 points consume one input from slot 0 and add a fragment to slot 1, with
 * output capped at 64. Automation may only insert into slot 0 and extract from slot 1. On the
 * client, tick only animates a brain that turns toward the nearest player within six blocks or
 * spins slowly when none is near.
 */
package zenvenia.soul;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.Containers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;
import net.minecraftforge.registries.ForgeRegistries;

import zenvenia.Horizons;

public final class InspiratronEntity extends BlockEntity implements SoulReceiver
{
	private int progress;
	private float rotation;
	private float previousRotation;
	/**
	 * Slot 0 takes only the input item; slot 1 accepts nothing from outside because its fragments
	 * are placed with setStackInSlot. Every change marks the block dirty and syncs it.
	 */
	public final ItemStackHandler inventory = new ItemStackHandler(2)
	{
		@Override
		public boolean isItemValid(int slot, ItemStack stack)
			{ return slot == 0 && stack.m_150930_(Items.f_42516_); }

		@Override
		protected void onContentsChanged(int slot) { changed(); }
	};
	/**
	 * Rebuilt in reviveCaps because an invalidated LazyOptional cannot be handed out again.
	 */
	private LazyOptional<IItemHandler> capability = LazyOptional.of(this::automated);

	public float brainRotation(float partialTick)
		{ return previousRotation + Mth.m_14177_(rotation - previousRotation) * partialTick; }

	public void tick()
	{
		if (m_58904_() == null || !m_58904_().f_46443_) return;
		previousRotation = rotation;

		var player = m_58904_().m_45924_(m_58899_().m_123341_() + 0.5D, m_58899_().m_123342_() + 0.5D,
			m_58899_().m_123343_() + 0.5D, 6.0D, false);

		// Horizontal angle from the block centre to the player; with rotation 170 and target -170
		// the wrapped gap is 20, so the brain moves 0.8 degrees to 170.8.
		var target = player == null
			? rotation + 1.0F
			: (float) Math.toDegrees(Math.atan2(player.m_20189_() - m_58899_().m_123343_() - 0.5D,
				player.m_20185_() - m_58899_().m_123341_() - 0.5D));

		// Facing a player, it closes 4% of the wrapped angle gap each tick.
		rotation = player == null ? Mth.m_14177_(rotation + 1.0F) : Mth.m_14177_(rotation + Mth.m_14177_(target - rotation) * 0.04F);
	}

	public InspiratronEntity(BlockPos position, BlockState state)
		{ super(Horizons.INSPIRATRON_ENTITY.get(), position, state); }

	public static Item fragment()
		{ return ForgeRegistries.ITEMS.getValue(ResourceLocation.parse("thaumcraft:knowledge_fragment")); }

	public int progress() { return progress; }

	private void changed()
	{
		m_6596_();
		// Flag 3 pushes the new contents to clients on every inventory change made on the server.
		if (m_58904_() != null && !m_58904_().f_46443_)
			m_58904_().m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
	}

	@Override
	public int soulRoom()
	{
		// One progress point per unit of room, one input covers 100 points, and free output space
		// limits how many inputs count: 3 inputs, 62 fragments and progress 30 give min(3,
		// 2)*100-30 = 170.
		var fragments = 64 - inventory.getStackInSlot(1).m_41613_();
		var energy    = inventory.getStackInSlot(0).m_150930_(Items.f_42516_)
			? Math.min(inventory.getStackInSlot(0).m_41613_(), fragments) : 0;
		return energy <= 0 ? 0 : energy * 100 - progress;
	}

	@Override
	public int acceptSoulBits(int amount)
	{
		if (m_58904_() == null || m_58904_().f_46443_ || amount <= 0) return 0;

		// Room bounds the loop so it can never finish more crafts than inputs and output space
		// allow; every taken bit is returned even though most add no progress.
		var accepted = Math.min(amount, soulRoom());
		if (accepted == 0) return 0;

		var changed = false;
		for (var i = 0; i < accepted; i++)
			if (m_58904_().f_46441_.m_188500_() >= 0.97D)
				if (++progress >= 100)
				{
					progress -= 100;
					inventory.extractItem(0, 1, false);

					var output = inventory.getStackInSlot(1);
					// Count plus one turns an empty output (count 0) into a single fragment.
					inventory.setStackInSlot(1, new ItemStack(fragment(), output.m_41613_() + 1));
					changed = true;
				}

		// Without a craft, the block is marked dirty on only one tick in twenty, staggered by
		// packed position so many machines do not all do it together; this path does not sync
		// clients.
		if (!changed && (m_58904_().m_46467_() + m_58899_().m_121878_()) % 20L == 0L) m_6596_();
		return accepted;
	}

	private IItemHandler automated()
		{ return new RangedWrapper(inventory, 0, 2) { @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return slot == 1 ? super.extractItem(slot, amount, simulate) : ItemStack.f_41583_; } }; }

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction direction) { return !m_58901_() && capability == ForgeCapabilities.ITEM_HANDLER ? this.capability.cast() : super.getCapability(capability, direction); }

	@Override public void invalidateCaps() { super.invalidateCaps(); capability.invalidate(); }
	@Override public void reviveCaps() { super.reviveCaps(); capability = LazyOptional.of(this::automated); }

	public void broken()
	{
		// Server side only, each slot is emptied into the world at the block centre; 64 covers a
		// full stack because loading caps counts at 64.
		if (m_58904_() != null && !m_58904_().f_46443_)
			for (var i = 0; i < 2; i++)
				Containers.m_18992_(m_58904_(), m_58899_().m_123341_() + 0.5D, m_58899_().m_123342_() + 0.5D,
					m_58899_().m_123343_() + 0.5D, inventory.extractItem(i, 64, false));
	}

	@Override
	protected void m_183515_(CompoundTag tag)
	{
		super.m_183515_(tag);
		tag.m_128405_("Progress", progress);
		tag.m_128365_("Inventory", inventory.serializeNBT());
	}

	@Override
	public void m_142466_(CompoundTag tag)
	{
		super.m_142466_(tag);
		// Clamped to 0..99 because reaching 100 would already have produced a fragment.
		progress = Math.max(0, Math.min(99, tag.m_128451_("Progress")));

		var data = tag.m_128469_("Inventory").m_6426_();
		// Size is forced on a copy so the handler stays two slots whatever the saved data says.
		data.m_128405_("Size", 2);
		inventory.deserializeNBT(data);

		for (var i = 0; i < 2; i++)
		{
			var item = inventory.getStackInSlot(i);
			// Anything other than the input in slot 0 or a fragment in slot 1 is cleared, and
			// counts above 64 are cut.
			if (!item.m_150930_(i == 0 ? Items.f_42516_ : fragment()))
				inventory.setStackInSlot(i, ItemStack.f_41583_);
			else
				item.m_41764_(Math.min(64, item.m_41613_()));
		}
	}

	@Override
	public CompoundTag m_5995_() { return m_187482_(); }

	public ClientboundBlockEntityDataPacket getUpdatePacket()
	{
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public Packet m_58483_() { return getUpdatePacket(); }
}
