package zenvenia.node;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import zenvenia.Horizons;

/** The vis dynamo has no item handler, so its menu holds the player inventory only. */
public final class VisDynamoMenu extends AbstractContainerMenu {
    public VisDynamoMenu(int id, Inventory inventory, FriendlyByteBuf data) {
        super(Horizons.VIS_DYNAMO_MENU.get(), id);
        // Menu indices 0 to 26 are the main inventory rows and 27 to 35 the hotbar.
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

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-click moves a stack between the main rows and the hotbar.
        if (index < 0 || index >= f_38839_.size() || !f_38839_.get(index).m_6657_()) return ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        if (!(index < 27 ? m_38903_(stack, 27, 36, false) : m_38903_(stack, 0, 27, false))) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return copy;
    }
}
