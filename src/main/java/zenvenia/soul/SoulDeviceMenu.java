/*
 * Builds the soul device menu on both sides from the block entity found at a position. The client
 * constructor reads that position from the buffer sent when the menu was opened. Device slots are
 * added first, then the player's, and validity is re-checked by looking the device up again.
 */
package zenvenia.soul;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

import zenvenia.Horizons;
import zenvenia.PlayerInventoryMenu;

/**
 * The player inventory plus the item handler of the soul device at the menu's position: the
 * inspiratron's two slots or the soul extractor's one.
 */
public final class SoulDeviceMenu extends PlayerInventoryMenu {
    private final BlockPos pos;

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
        deviceSlots = handler.getSlots();
        // Device slots are centred in a row, 36 apart; the player's slots follow them.
        for (int i = 0; i < deviceSlots; ++i)
            m_38897_(new SlotItemHandler(handler, i, 80 - 18 * (deviceSlots - 1) + 36 * i, 35));
        addPlayerSlots(inventory);
    }

    @Override
    public boolean m_6875_(Player player) {
        var entity = player.m_9236_().m_7702_(pos);
        // Valid only while an inspiratron or soul extractor still stands at the position and the
        // player's distance check against 64 holds.
        return (entity instanceof InspiratronEntity || entity instanceof SoulExtractorEntity)
                && player.m_20238_(pos.m_252807_()) <= 64;
    }
}
