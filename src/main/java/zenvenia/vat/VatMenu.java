/*
 * Container menu for the vat block: two vat slots (clone input and nutrients) plus the 36 player
 * inventory slots. Seven DataSlots carry the vat's state to the client: mode, progress,
 * permission, health and maximum health (scaled by 10), and two infusion bitmasks. refresh() runs
 * at construction and before every broadcast, and reads state only when the container is a
 * VatEntity. The client-side constructor passes a plain two-slot container, so there the values
 * come only from synced DataSlots and from icon lists received as BodyNetwork.VatIcons.
 */
package zenvenia.vat;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

import zenvenia.Horizons;

public final class VatMenu extends AbstractContainerMenu {

    public final BlockPos pos;
    private final Container container;
    private final DataSlot mode = DataSlot.m_39401_();
    private final DataSlot progress = DataSlot.m_39401_();
    private final DataSlot allowed = DataSlot.m_39401_();
    private final DataSlot health = DataSlot.m_39401_();
    private final DataSlot maximumHealth = DataSlot.m_39401_();
    private final DataSlot creatureInfusions = DataSlot.m_39401_();
    private final DataSlot selfInfusions = DataSlot.m_39401_();
    /**
     * Index i in this list is bit i of the selfInfusions mask, and the list order is the display
     * order used by ordered().
     */
    public static final List<String> SELF_ICONS = List.of("quicksilver_limbs", "morphic_fingers", "awake_blood",
            "diamond_skin", "silverwood_heart", "photosynthetic_skin", "amphibious", "warped_tumor", "spider_climb",
            "chameleon_skin");
    private final Player viewer;
    /**
     * Icon set most recently sent to this viewer; it is used to skip resending an unchanged set.
     */
    private BodyNetwork.VatIcons display;

    public BodyNetwork.VatIcons icons() {
        return this.display;
    }

    public void icons(BodyNetwork.VatIcons value) {
        this.display = value;
    }

    /**
     * Known ids only, in the order of the canonical list (unlisted ids last, alphabetically),
     * capped at 512 entries.
     */
    private static List<String> ordered(Collection<String> present, List<String> canonical,
            BodyInfusionTypes catalogue) {
        // Unknown ids, where catalogue.get is null, are dropped. Listed ids sort by their
        // canonical index, and unlisted ids sort by name after them, e.g. canonical [a, b] with
        // present {z, b, a, y} gives [a, b, y, z].
        return present.stream().filter(id -> catalogue.get(id) != null).sorted(Comparator
                .comparingInt((String id) -> { int index = canonical.indexOf(id); return index < 0 ? Integer.MAX_VALUE : index; })
                .thenComparing(Function.identity())).limit(512).toList();
    }

    public VatMenu(int id, Inventory inventory, FriendlyByteBuf data) {
        // Client side: only the position is read from the buffer, and the blank container means
        // refresh() skips the VatEntity branch.
        this(id, inventory, data.m_130135_(), new SimpleContainer(2));
    }

    public VatMenu(int id, Inventory inventory, BlockPos pos, Container vat) {
        super(Horizons.VAT_MENU.get(), id);
        this.pos = pos;
        this.container = vat;
        this.viewer = inventory.f_35978_;
        // Slot 0 takes a stack only when the synced permission is nonzero and VatClone.input
        // accepts it.
        m_38897_(new Slot(vat, 0, 63, 32) {
            public boolean m_5857_(ItemStack stack) {
                return VatMenu.this.allowed.m_6501_() != 0 && VatClone.input(stack);
            }
        });
        m_38897_(new Slot(vat, 1, 96, 32) {
            public boolean m_5857_(ItemStack stack) {
                return VatMenu.this.allowed.m_6501_() != 0 && stack.m_150930_(Horizons.NUTRIENTS.get());
            }
        });
        // Menu slots 2–28 are inventory slots 9–35, and slots 29–37 below are the hotbar slots
        // 0–8, giving 38 slots in total, the bound used in m_7648_.
        for (int y = 0; y < 3; ++y)
            for (int x = 0; x < 9; ++x)
                m_38897_(new Slot(inventory, 9 + y * 9 + x, 8 + x * 18, 127 + y * 18));
        for (int x = 0; x < 9; ++x)
            m_38897_(new Slot(inventory, x, 8 + x * 18, 185));
        // Registration order fixes each DataSlot's sync index, so both sides must add them in this
        // same order.
        m_38895_(mode);
        m_38895_(progress);
        m_38895_(allowed);
        m_38895_(health);
        m_38895_(maximumHealth);
        m_38895_(creatureInfusions);
        m_38895_(selfInfusions);
        refresh();
    }

    public int mode() {
        return mode.m_6501_();
    }

    public int progress() {
        return progress.m_6501_();
    }

    public boolean allowed() {
        return allowed.m_6501_() != 0;
    }

    public float health() {
        return health.m_6501_() / 10F;
    }

    public float maximumHealth() {
        return maximumHealth.m_6501_() / 10F;
    }

    public int creatureInfusions() {
        return creatureInfusions.m_6501_();
    }

    public int selfInfusions() {
        return selfInfusions.m_6501_();
    }

    private void refresh() {
        if (container instanceof VatEntity vat) {
            mode.m_6422_(vat.mode());
            progress.m_6422_(vat.progress());
            LivingEntity subject = vat.subject();
            // Capping at 3276 keeps the scaled value at or under 32760, inside the 16-bit range of
            // synced menu data; e.g. 17.35 becomes round(173.5) = 174, and health() reads 17.4.
            health.m_6422_(Math.round(Math.min(3276F, subject == null ? vat.effigyHealth() : subject.m_21223_()) * 10F));
            // With no subject, the maximum is 20 when an effigy is present and 0 otherwise.
            maximumHealth.m_6422_(Math.round(Math.min(3276F, subject == null ? (vat.hasEffigy() ? 20F : 0F) : subject.m_21233_()) * 10F));
            int creature = 0;
            int self = 0;
            // Bit i is set when the subject has the type at index i of CreatureInfusions.TYPES.
            for (int i = 0; i < CreatureInfusions.TYPES.size(); i++) {
                if (subject != null && CreatureInfusions.has(subject, CreatureInfusions.TYPES.get(i))) creature |= 1 << i;
            }
            for (int i = 0; i < SELF_ICONS.size(); i++) if (vat.selfInfusions().contains(SELF_ICONS.get(i))) self |= 1 << i;
            creatureInfusions.m_6422_(creature);
            selfInfusions.m_6422_(self);
            // Icons are sent only when the player's f_36096_ is this menu, and only when the new
            // set differs from the last one sent.
            if (viewer instanceof ServerPlayer sv && sv.f_36096_ == this) {
                var next = new BodyNetwork.VatIcons(f_38840_,
                        subject == null ? List.of() : ordered(CreatureInfusions.owned(subject), CreatureInfusions.TYPES,
                                BodyInfusionTypes.CREATURE),
                        ordered(vat.selfInfusions(), SELF_ICONS, BodyInfusionTypes.SELF));
                if (!next.equals(display)) {
                    display = next;
                    BodyNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sv), next);
                }
            }
        }
        // Permission is recomputed for any server-side viewer, even when the container is not a
        // VatEntity.
        if (viewer instanceof ServerPlayer sv) allowed.m_6422_(VatEntity.canUseSamples(sv) ? 1 : 0);
    }

    @Override
    public void m_38946_() {
        // Refreshing first means the updated DataSlot values go out in the same broadcast.
        refresh();
        super.m_38946_();
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while the position is loaded, the player is within 8 blocks
        // (64 squared) of the point from m_252807_, and a VatEntity is still there.
        return player.m_9236_().m_46805_(pos) && player.m_20238_(pos.m_252807_()) <= 64
                && player.m_9236_().m_7702_(pos) instanceof VatEntity;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        if (index < 0 || index >= f_38839_.size()) return ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        // Vat slots empty into the player slots 2–37, searched from the end (true), so the hotbar
        // is tried first.
        if (index < 2) {
            if (!m_38903_(stack, 2, 38, true)) return ItemStack.f_41583_;
        } else {
            if (!allowed()) return ItemStack.f_41583_;
            // Clone inputs go to slot 0 and nutrients to slot 1; anything else, or an item from a
            // viewer without permission, is refused with an empty result.
            int target = VatClone.input(stack) ? 0 : stack.m_150930_(Horizons.NUTRIENTS.get()) ? 1 : -1;
            if (target < 0 || !m_38903_(stack, target, target + 1, false)) return ItemStack.f_41583_;
        }
        // A fully moved stack leaves the slot cleared, and a partial move only marks the slot
        // changed.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        slot.m_142406_(player, stack);
        return copy;
    }
}
