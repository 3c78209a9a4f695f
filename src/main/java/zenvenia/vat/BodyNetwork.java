/*
 * Defines the mod's network channel and the four messages it carries: vat intake particles and vat
 * icon lists sent to clients, toggle actions sent from a client to the server, and infusion state
 * sent to a client. register binds each message class to a fixed discriminator, encoder, decoder
 * and handler; client handlers go through DistExecutor so the client classes they call are only
 * reached on the client. sync builds a state snapshot from the player's persistent data and sends
 * it to that player alone.
 */
package zenvenia.vat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import zenvenia.client.BodyKeys;
import zenvenia.client.EssentiaParticles;

public final class BodyNetwork {
    /**
     * Both acceptance predicates demand exactly "3", so a peer reporting any other protocol
     * version is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.parse("thaumichorizons:body"), () -> "3",
            version -> "3".equals(version), version -> "3".equals(version));

    public record Action(int id) {}
    public record State(CompoundTag data) {}
    /** Client-only particle burst for vat intake. */
    public record VatIntake(ResourceLocation dimension, BlockPos controller, int color) {}
    /** Client-only icon lists for a vat. */
    public record VatIcons(int container, List<String> creature, List<String> self) {
        /**
         * Fields are read in the order write emits them: container, then the creature list, then
         * the self list.
         */
        static VatIcons read(FriendlyByteBuf buffer) {
            int container = buffer.m_130242_();
            return new VatIcons(container, readIds(buffer), readIds(buffer));
        }
        static List<String> readIds(FriendlyByteBuf buffer) {
            int count = buffer.m_130242_();
            // The count is checked before the list is allocated, so a bad length prefix cannot
            // size it; each id is capped at 256 characters, the same limit write uses.
            if (count < 0 || count > 512) throw new IllegalArgumentException("Invalid vat icon count");
            ArrayList<String> result = new ArrayList<>(count);
            for (int i = 0; i < count; i++) result.add(buffer.m_130136_(256));
            return List.copyOf(result);
        }
        void write(FriendlyByteBuf buffer) {
            buffer.m_130130_(container);
            // Each list goes out as a count followed by its ids, which readIds reverses.
            for (List<String> list : List.of(creature, self)) {
                buffer.m_130130_(list.size());
                for (String id : list) buffer.m_130072_(id, 256);
            }
        }
    }

    public static void register() {
        // Discriminators 0 to 3 are fixed per message type; changing one breaks compatibility with
        // peers that share the version string.
        CHANNEL.messageBuilder(VatIntake.class, 3, NetworkDirection.PLAY_TO_CLIENT)
                .encoder((message, buffer) -> {
                    buffer.m_130085_(message.dimension());
                    buffer.m_130064_(message.controller());
                    buffer.writeInt(message.color());
                })
                .decoder(buffer -> new VatIntake(buffer.m_130281_(), buffer.m_130135_(), buffer.readInt()))
                .consumerMainThread((message, context) -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> EssentiaParticles.vat(message)))
                .add();
        CHANNEL.messageBuilder(VatIcons.class, 2, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(VatIcons::write).decoder(VatIcons::read)
                .consumerMainThread((message, context) -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> BodyKeys.vat(message)))
                .add();
        // The id travels as a single byte read unsigned, so 0 to 255 round-trip; for example, 300
        // arrives as 44.
        CHANNEL.messageBuilder(Action.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .encoder((message, buffer) -> buffer.writeByte(message.id()))
                .decoder(buffer -> new Action(buffer.readUnsignedByte()))
                .consumerMainThread((message, context) -> {
                    // A null sender drops the toggle instead of failing.
                    ServerPlayer player = context.get().getSender();
                    if (player != null) SelfInfusions.toggle(player, message.id());
                }).add();
        CHANNEL.messageBuilder(State.class, 1, NetworkDirection.PLAY_TO_CLIENT)
                .encoder((message, buffer) -> buffer.m_130079_(message.data()))
                .decoder(buffer -> new State(buffer.m_130260_()))
                .consumerMainThread((message, context) -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> BodyKeys.receive(message.data())))
                .add();
    }

    public static void sync(Player player) {
        // The == check means only the exact instance returned by the lookup keyed on its own
        // m_20148_ is synced; any other ServerPlayer object is skipped.
        if (player instanceof ServerPlayer server
                && server.f_8924_.m_6846_().m_11259_(server.m_20148_()) == server) {
            CompoundTag source = player.getPersistentData().m_128469_(SelfInfusions.DATA);
            // Round-tripping through read and write sends a normalized copy instead of the raw
            // tag; the disabled-type list and the two flags are then copied on top from the raw
            // source.
            CompoundTag data = SelfInfusions.write(SelfInfusions.read(source));
            data.m_128365_("DisabledTypes", source.m_128469_("DisabledTypes").m_6426_());
            data.m_128379_("ClimbDisabled", source.m_128471_("ClimbDisabled"));
            data.m_128379_("InvisibleDisabled", source.m_128471_("InvisibleDisabled"));
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> server), new State(data));
        }
    }
}
