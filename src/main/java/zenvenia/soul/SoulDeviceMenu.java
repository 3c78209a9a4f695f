package zenvenia.soul;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

import zenvenia.Horizons;

/**
 * The player inventory plus the item handler of the soul device at the menu's position: the
 * inspiratron's two slots or the soul extractor's one.
 */
public final class SoulDeviceMenu extends AbstractContainerMenu {
    private final BlockPos pos;
    private final int device;

    public SoulDeviceMenu(int id, Inventory inventory, FriendlyByteBuf data) {
        this(id, inventory, data.m_130135_());
    }

    public SoulDeviceMenu(int id, Inventory inventory, BlockPos pos) {
        super(Horizons.SOUL_DEVICE_MENU.get(), id);
        this.pos = pos;
        var entity = inventory.f_35978_.m_9236_().m_7702_(pos);
        // Without a soul device there (e.g. not loaded on the client) the menu has no device slots.
        IItemHandler handler = entity instanceof InspiratronEntity inspiratron ? inspiratron.inventory
                : entity instanceof SoulExtractorEntity extractor ? extractor.input : new ItemStackHandler(0);
        device = handler.getSlots();
        // Device slots are centred in a row, 36 apart; menu indices after them are the main
        // inventory rows, then the hotbar.
        for (int i = 0; i < device; ++i)
            m_38897_(new SlotItemHandler(handler, i, 80 - 18 * (device - 1) + 36 * i, 35));
        for (int y = 0; y < 3; ++y)
            for (int x = 0; x < 9; ++x)
                m_38897_(new Slot(inventory, 9 + y * 9 + x, 8 + x * 18, 84 + y * 18));
        for (int x = 0; x < 9; ++x)
            m_38897_(new Slot(inventory, x, 8 + x * 18, 142));
    }

    @Override
    public boolean m_6875_(Player player) {
        var entity = player.m_9236_().m_7702_(pos);
        return (entity instanceof InspiratronEntity || entity instanceof SoulExtractorEntity)
                && player.m_20238_(pos.m_252807_()) <= 64;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        if (index < 0 || index >= f_38839_.size() || !f_38839_.get(index).m_6657_()) return ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        // Device stacks go to the player; player stacks go to whichever device slot accepts them.
        if (!(index < device ? m_38903_(stack, device, device + 36, true) : m_38903_(stack, 0, device, false)))
            return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        slot.m_142406_(player, stack);
        return copy;
    }
}
