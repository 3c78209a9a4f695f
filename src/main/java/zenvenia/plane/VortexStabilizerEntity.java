/*
 * Powered stabilizer that, on the server every fifth tick of level time, casts a beam along its
 * facing through up to ten empty blocks and latches onto the first aura node or stabilized rift it
 * meets. It then renews its hold on that target each scan under a key built from its dimension and
 * position. The beam length reaches clients through the update tag and sizes the render box.
 * release drops the hold when the target changes or the block is removed.
 */
package zenvenia.plane;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import tc4revival.content.AuraNodeBlockEntity;
import tc4revival.content.AuraNodeType;

import thaumcraft.api.nodes.NodeApi;

import zenvenia.Horizons;

public final class VortexStabilizerEntity extends BlockEntity
{
	/**
	 * Current hold, kept only in memory and found again by the next scan; it is compared by
	 * identity, so a different entity at the same spot counts as a change.
	 */
	private BlockEntity target;
	/**
	 * Blocks the beam travels: 0 when unpowered, otherwise the step at which the scan stopped, at
	 * most 10.
	 */
	private int beamDistance;

	public int beamDistance()
	{
		return beamDistance;
	}

	@Override
	public CompoundTag m_5995_()
	{
		CompoundTag tag = super.m_5995_();
		tag.m_128405_("BeamDistance", beamDistance);
		return tag;
	}

	@Override
	public void handleUpdateTag(CompoundTag tag)
	{
		super.handleUpdateTag(tag);
		// Clamped to 0..10 so a bad tag cannot stretch the render box past the scan range.
		beamDistance = Mth.m_14045_(tag.m_128451_("BeamDistance"), 0, 10);
	}

	public ClientboundBlockEntityDataPacket getUpdatePacket()
	{
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet)
	{
		if (packet.m_131708_() != null) handleUpdateTag(packet.m_131708_());
	}

	@Override
	public AABB getRenderBoundingBox()
	{
		// Unit cube stretched along the facing by the beam length, then grown by half a block:
		// facing east with length 4 spans x-0.5 to x+5.5.
		return new AABB(m_58899_())
			.m_82369_(Vec3.m_82528_(m_58900_().m_61143_(VortexStabilizerBlock.FACING).m_122436_()).m_82490_(beamDistance))
			.m_82400_(0.5D);
	}

	public VortexStabilizerEntity(BlockPos pos, BlockState state)
	{
		super(Horizons.VORTEX_STABILIZER_ENTITY.get(), pos, state);
	}

	private ResourceLocation source()
	{
		// Same key on every call for a given dimension and position, which release relies on to
		// remove exactly the hold that tick added; the packed position is printed unsigned.
		return ResourceLocation.fromNamespaceAndPath("thaumichorizons",
			"stabilizer/" + m_58904_().m_46472_().m_135782_().m_135827_() + "/" +
				m_58904_().m_46472_().m_135782_().m_135815_() + "/" +
				Long.toUnsignedString(m_58899_().m_121878_()));
	}

	public void release()
	{
		if (m_58904_() == null || m_58904_().f_46443_) return;

		// Removes node influence only while that node is still the live block entity at a loaded
		// position.
		if (target instanceof AuraNodeBlockEntity node
			&& !node.m_58901_()
			&& m_58904_().m_46805_(node.m_58899_())
			&& m_58904_().m_7702_(node.m_58899_()) == node)
			NodeApi.removeInfluence(node, source());
		else if (target instanceof StabilizedRift rift) rift.removeStabilizer(source().toString());

		target = null;
	}

	@Override
	public void m_7651_()
	{
		// Releasing here stops a removed stabilizer from leaving its hold on the target.
		release();
		super.m_7651_();
	}

	public void tick()
	{
		if (m_58904_() == null || m_58904_().f_46443_ || m_58904_().m_46467_() % 5L != 0L) return;

		var direction = m_58900_().m_61143_(VortexStabilizerBlock.FACING);
		BlockEntity found = null;
		var distance = 0;

		// While powered, follow the beam through empty blocks until a node or rift is hit
		if (m_58904_().m_276867_(m_58899_()))
		{
			BlockPos position;
			do
			{
				// Pre-increment makes the neighbour the first block checked; an unloaded position
				// ends the scan with distance already counting that step.
				position = m_58899_().m_5484_(direction, ++distance);
				if (!m_58904_().m_46805_(position)) break;

				var entity = m_58904_().m_7702_(position);
				if (entity instanceof AuraNodeBlockEntity || entity instanceof StabilizedRift)
				{
					found = entity;
					break;
				}
			} while (m_58904_().m_8055_(position).m_60808_(m_58904_(), position).m_83281_() && distance < 10);
		}

		// A new target, or losing one, drops the old hold first, so nothing keeps a key from a
		// stabilizer no longer aiming at it.
		if (found != target)
		{
			release();
			target = found;
		}

		// Reapplied every scan, so the hold lasts only while the beam keeps hitting this target;
		// the rift is given the current game time with each renewal.
		if (target instanceof AuraNodeBlockEntity node)
			NodeApi.influence(node, source(),
				new NodeApi.Influence(AuraNodeType.NORMAL, false, null, 1.0D, 1.0D, 100), 12);
		else if (target instanceof StabilizedRift rift)
			rift.renewStabilizer(source().toString(), m_58904_().m_46467_());

		if (distance != beamDistance)
		{
			beamDistance = distance;
			// Flag 2 sends the change to clients, whose handleUpdateTag then reads the new
			// BeamDistance.
			m_58904_().m_7260_(m_58899_(), m_58900_(), m_58900_(), 2);
		}
	}

	@Override
	public Packet m_58483_() { return getUpdatePacket(); }
}
