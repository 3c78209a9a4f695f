/*
 * Base menu that places the player's main rows and hotbar after any device slots and moves
 * shift-clicked stacks between the two groups. Subclasses set deviceSlots and add their device
 * slots before calling addPlayerSlots, so slot indices run device slots first, then 27 main slots,
 * then 9 hotbar slots. Shift-click relies on that order.
 */
package zenvenia;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A menu of a device's slots (none for the named-only menus) followed by the player's 36. */
public abstract class PlayerInventoryMenu extends AbstractContainerMenu {
    /** How many device slots come before the player's. */
    protected int deviceSlots;

    protected PlayerInventoryMenu(MenuType<?> type, int id) {
        super(type, id);
    }

    /** The main inventory rows, then the hotbar. */
    protected void addPlayerSlots(Inventory inventory) {
        // Inventory indices 9 to 35 are the main rows; column 2 of row 1 is inventory index
        // 9+9+2=20, drawn at x 8+36=44 and y 84+18=102.
        for (int y = 0; y < 3; ++y)
            for (int x = 0; x < 9; ++x)
                m_38897_(new Slot(inventory, 9 + y * 9 + x, 8 + x * 18, 84 + y * 18));
        for (int x = 0; x < 9; ++x)
            m_38897_(new Slot(inventory, x, 8 + x * 18, 142));
    }

    @Override
    public boolean m_6875_(Player player) {
        return player.m_6084_();
    }

    /**
     * Shift-click: device stacks go to the player, player stacks to the device; with no device
     * slots, between the main rows and the hotbar.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        // An out-of-range index or an empty slot returns the empty stack, which ends the
        // shift-click loop.
        if (index < 0 || index >= f_38839_.size() || !f_38839_.get(index).m_6657_()) return ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        // With 4 device slots, index 2 moves into slots 4 to 39, filled from the end, and any
        // player index moves into slots 0 to 3; with none, the main rows 0 to 26 move to the
        // hotbar 27 to 35 and the hotbar moves back.
        boolean moved = index < deviceSlots ? m_38903_(stack, deviceSlots, deviceSlots + 36, true)
                : deviceSlots > 0 ? m_38903_(stack, 0, deviceSlots, false)
                : index < 27 ? m_38903_(stack, 27, 36, false) : m_38903_(stack, 0, 27, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        slot.m_142406_(player, stack);
        return copy;
    }
}
