/*
 * Runs a 3x3 crafting menu that makes both vanilla recipes and arcane recipes, which are paid in
 * vis from a casting wand; on the server it is only usable by a player with the "morphic_fingers"
 * self infusion. An 11-slot container holds the grid in indices 0-8, seen through the Grid view,
 * and the wand in index 10. Any change to that container sets dirty, and refresh then looks up
 * both recipe kinds and, on the server, fills the result slot. Taking the result runs finishCraft,
 * which charges vis, uses up the ingredients and hands back remainders. The updating and crafting
 * flags stop the change notices these steps raise from re-entering refresh.
 */
package zenvenia.vat;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

import tc4revival.aspect.Aspect;
import tc4revival.client.ClientKnowledge;
import tc4revival.content.ArcaneRecipe;
import tc4revival.content.ArcaneWorkbenchBlockEntity;
import tc4revival.content.CastingWandItem;
import tc4revival.content.EssentiaPhialItem;
import tc4revival.content.TCArcane;
import tc4revival.content.TCItems;
import tc4revival.research.KnowledgeSavedData;
import tc4revival.research.PlayerKnowledge;

import zenvenia.Horizons;

public final class MorphicFingersMenu extends AbstractContainerMenu {
    private final Player player;
    private final Container contents;
    private final ResultContainer result = new ResultContainer();
    private final Grid grid = new Grid();
    /**
     * updating guards refresh against re-entry from the change notices it raises; crafting holds
     * refresh off while finishCraft or menu removal edits the slots; dirty records a change that
     * refresh has not yet seen.
     */
    private boolean updating, crafting, dirty = true;
    /**
     * Counts server broadcasts while only an arcane recipe matches, so the wand is re-checked
     * every fifth one.
     */
    private int payCheckTick;
    /**
     * Matches from the last refresh; when the grid has a vanilla match in normal, that match wins
     * over arcane for the result and for remainders.
     */
    private CraftingRecipe normal;
    private ArcaneRecipe arcane;
    private ItemStack preview = ItemStack.f_41583_;
    private Map<Aspect, Integer> visCost = Map.of();

    /**
     * Takes a buffer alongside the id but reads nothing from it.
     */
    public MorphicFingersMenu(int id, Inventory inventory, FriendlyByteBuf ignored) { this(id, inventory); }

    public MorphicFingersMenu(int id, Inventory inventory) {
        super(Horizons.FINGERS_MENU.get(), id);
        this.player = inventory.f_35978_;
        // The override turns every change to the container, including grid edits routed through
        // Grid, into a pending refresh.
        this.contents = new SimpleContainer(11) {
            @Override
            public void m_6596_() { super.m_6596_(); dirty = true; }
        };
        // Result slot: nothing can be placed in it, and taking a stack runs finishCraft with the
        // taken stack.
        m_38897_(new Slot(result, 0, 160, 64) {
                public boolean m_5857_(ItemStack stack) { return false; }
                // Pickup also requires the menu to still be valid for that player, so a server
                // player without the infusion cannot take the output.
                public boolean m_8010_(Player player) {
                    return !m_7993_().m_41619_() && MorphicFingersMenu.this.m_6875_(player);
                }

                public void m_142406_(Player player, ItemStack stack) {
                    finishCraft(stack);
            }
        });
        // Wand slot, holding at most one item that passes the workbench's wand check.
        m_38897_(new Slot(contents, 10, 160, 24) {
                public boolean m_5857_(ItemStack stack) { return ArcaneWorkbenchBlockEntity.validWand(stack); }
                public int m_6641_() { return 1; }
        });

        // Menu slots run 0 result, 1 wand, 2-10 grid, 11-37 main inventory, 38-46 hotbar;
        // quick-move relies on these bounds.
        for (int y = 0; y < 3; y++) for (int x = 0; x < 3; x++) m_38897_(new Slot(grid, x + y * 3, 40 + x * 24, 40 + y * 24));
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                m_38897_(new Slot(inventory, 9 + y * 9 + x, 16 + x * 18, 151 + y * 18));
            }
        }
        for (int x = 0; x < 9; x++) m_38897_(new Slot(inventory, x, 16 + x * 18, 209));
        refresh();
    }

    /**
     * Research markers come from server saved data keyed by the player's UUID, or from the
     * client's snapshot; the result is an empty set when no record exists.
     */
    private Set<String> knowledge() {
        return player instanceof ServerPlayer server
            ? KnowledgeSavedData.get(server.m_20194_())
                .snapshot(player.m_20148_())
                .map(PlayerKnowledge::researchMarkers)
                .orElse(Set.of())
            : ClientKnowledge.snapshot().map(PlayerKnowledge::researchMarkers).orElse(Set.of());
    }

    public void refresh() {
        // dirty is cleared only after this check, so a change seen while updating or crafting
        // stays pending for the next broadcast or click.
        if (updating || crafting) return;
        updating = true;
        dirty = false;
        try {
            var level = player.m_9236_();
            if (grid.m_7983_()) {
                normal = null; arcane = null; visCost = Map.of(); preview = ItemStack.f_41583_;
                // Result contents are set only on the server; the client copy arrives through the
                // menu's slot sync.
                if (!level.f_46443_ && !result.m_8020_(0).m_41619_()) result.m_6836_(0, ItemStack.f_41583_);
                return;
            }
            var known = knowledge();
            // The arcane search takes the first recipe that both matches the grid and is unlocked
            // by the player's markers.
            normal = level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).orElse(null);
            arcane = level.m_7465_().m_44013_(TCArcane.RECIPE_TYPE.get()).stream()
                .filter(recipe -> recipe.matches(grid, level) && recipe.unlocked(grid, known::contains))
                .findFirst().orElse(null);
            visCost = arcane == null ? Map.of() : arcane.visCost(grid);
            // visCost and preview are set on both sides, even when the wand cannot pay, so the
            // getters report the arcane output regardless.
            preview = arcane == null ? ItemStack.f_41583_ : arcane.assemble(grid, level.m_9598_());
            if (!level.f_46443_) {
                // Otherwise the arcane preview is offered only if a non-committing payment check
                // passes; for example, an arcane grid with a wand short of vis leaves the result
                // empty.
                var next = normal != null ? normal.m_5874_(grid, level.m_9598_())
                    : canPay(false) ? preview.m_41777_() : ItemStack.f_41583_;
                // An unchanged result is left in place rather than replaced with an equal copy.
                if (!ItemStack.m_41728_(result.m_8020_(0), next)) result.m_6836_(0, next);
            }
        } finally {
            updating = false;
        }
    }

    public ItemStack wand() { return contents.m_8020_(10); }
    public ItemStack preview() { return preview.m_41777_(); }
    public Map<Aspect, Integer> visCost() { return visCost; }

    /**
     * With commit false the wand is only asked whether it could pay visCost; finishCraft passes
     * true when charging.
     */
    private boolean canPay(boolean commit) {
        return !preview.m_41619_() && wand().m_41720_() instanceof CastingWandItem wand
            && wand.consumeForPlayer(wand(), player, visCost, true, true, commit);
    }

    /**
     * Runs only on the server. While crafting is set, each grid edit below just marks dirty, and
     * the one refresh at the end recomputes the result for what is left.
     */
    private void finishCraft(ItemStack output) {
        if (player.m_9236_().f_46443_) return;
        crafting = true;
        try {
            // Vis is charged before ingredients are consumed, only when no vanilla recipe gave the
            // output. This runs only on the server, so it is charged once per craft.
            if (normal == null && !visCost.isEmpty() && wand().m_41720_() instanceof CastingWandItem wand)
                wand.consumeForPlayer(wand(), player, visCost, true, true, true);
            ForgeEventFactory.firePlayerCraftingEvent(player, output, grid);
            output.m_41678_(player.m_9236_(), player, output.m_41613_());
            // Remainders are taken before any cell shrinks, so they reflect the grid the recipe
            // matched.
            var remainders = normal == null ? arcane.m_7457_(grid) : normal.m_7457_(grid);
            for (int i = 0; i < 9; i++) {
                // The construct's center slot and phials used for a tagged jar label are not consumed
                if ((output.m_150930_(TCItems.ADVANCED_ALCHEMICAL_CONSTRUCT.get()) && i == 4)
                    || (output.m_150930_(TCItems.JAR_LABEL.get()) && output.m_41782_() && grid.m_8020_(i).m_41720_() instanceof EssentiaPhialItem)) continue;
                // Each non-empty cell loses exactly one item per craft.
                if (!grid.m_8020_(i).m_41619_()) grid.m_7407_(i, 1);
                var remainder = remainders.get(i);
                if (remainder.m_41619_()) continue;
                // A damageable remainder past its maximum damage counts as broken and fires the
                // destroy event instead of being returned.
                if (remainder.m_41763_() && remainder.m_41773_() > remainder.m_41776_())
                    ForgeEventFactory.onPlayerDestroyItem(player, remainder, null);
                else if (!player.m_150109_().m_36054_(remainder)) {
                    if (grid.m_8020_(i).m_41619_()) grid.m_6836_(i, remainder);
                    else player.m_36176_(remainder, false);
                }
            }
            contents.m_6596_();
        } finally {
            crafting = false;
        }
        refresh();
    }

    /**
     * The refresh attempt returns early during updating or crafting, and the dirty flag then stays
     * set.
     */
    public void m_6199_(Container changed) { dirty = true; refresh(); }

    /**
     * Wand vis can change without any slot change, so on the server an arcane-only result is
     * re-checked on broadcasts 5, 10, 15 and so on, and is added or removed as payment becomes
     * possible.
     */
    public void m_38946_() {
        if (dirty) refresh();
        else if (!player.m_9236_().f_46443_ && normal == null && arcane != null) {
            if (++payCheckTick % 5 == 0) {
                var next = canPay(false) ? preview.m_41777_() : ItemStack.f_41583_;
                if (!ItemStack.m_41728_(result.m_8020_(0), next)) result.m_6836_(0, next);
            }
        }
        super.m_38946_();
    }

    /**
     * The infusion check runs only on the server; on the client this part always passes.
     */
    public boolean m_6875_(Player player) {
        return player == this.player && player.m_6084_() && !player.m_5833_()
            && (player.m_9236_().f_46443_ || SelfInfusions.has(player, "morphic_fingers"));
    }

    /**
     * On the server the result is cleared and the grid and wand items go back to the player;
     * crafting keeps refresh from refilling the result meanwhile.
     */
    public void m_6877_(Player player) {
        super.m_6877_(player);
        if (!player.m_9236_().f_46443_) {
            crafting = true;
            try {
                result.m_6211_();
                m_150411_(player, contents);
            } finally {
                crafting = false;
            }
        }
    }

    public void m_150399_(int slot, int button, ClickType type, Player player) {
        if (!m_6875_(player)) return;
        // Refreshing before the click makes the result match the current grid; refreshing after it
        // picks up what the click changed.
        if (dirty) refresh();
        // Throwing always drops the whole stack; the result and wand slots ignore right-clicks
        if (type == ClickType.THROW) button = 1;
        else if ((slot == 0 || slot == 1) && button > 0) button = 0;
        super.m_150399_(slot, button, type, player);
        if (dirty) refresh();
    }

    /**
     * Double-click collection never pulls from the grid, wand or result slots.
     */
    public boolean m_5882_(ItemStack stack, Slot slot) {
        return slot.f_40218_ != grid && slot.f_40218_ != contents && slot.f_40218_ != result
            && super.m_5882_(stack, slot);
    }

    public ItemStack m_7648_(Player player, int index) {
        if (index < 0 || index >= f_38839_.size() || !m_6875_(player)) return ItemStack.f_41583_;
        var slot = f_38839_.get(index);
        if (!slot.m_6657_() || !slot.m_8010_(player)) return ItemStack.f_41583_;
        var stack = slot.m_7993_();
        var original = stack.m_41777_();
        boolean moved;
        // The result goes to the inventory, filling from the hotbar end; wand and grid go to the
        // inventory; a valid wand from the inventory goes to the wand slot; other stacks move
        // between main inventory and hotbar.
        if (index == 0) moved = m_38903_(stack, 11, 47, true);
        else if (index < 11) moved = m_38903_(stack, 11, 47, false);
        else if (ArcaneWorkbenchBlockEntity.validWand(stack)) moved = m_38903_(stack, 1, 2, false);
        else if (index < 38) moved = m_38903_(stack, 38, 47, false);
        else moved = m_38903_(stack, 11, 38, false);
        if (!moved) return ItemStack.f_41583_;
        // amount is what actually moved; moving 8 of a 12-stack leaves 4.
        var amount = original.m_41613_() - stack.m_41613_();
        // For the result slot, whatever did not fit is kept apart and dropped after the craft,
        // since the refresh at the end of finishCraft rewrites the slot on the server.
        var leftoverOutput = index == 0 ? stack.m_41777_() : ItemStack.f_41583_;
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        var taken = original.m_41777_();
        taken.m_41764_(amount);
        // onTake gets only the moved count; for the result slot this triggers finishCraft.
        slot.m_142406_(player, taken);
        if (!leftoverOutput.m_41619_()) player.m_36176_(leftoverOutput, false);
        return original;
    }

    /**
     * Crafting view over contents 0-8. setItem, removeItem and setChanged each notify the menu,
     * while removeItemNoUpdate does not.
     */
    private final class Grid implements CraftingContainer {
        public int m_39347_() { return 3; }
        public int m_39346_() { return 3; }
        public int m_6643_() { return 9; }
        public List<ItemStack> m_280657_() { return IntStream.range(0, 9).mapToObj(this::m_8020_).toList(); }
        /**
         * The grid is empty only when all nine cells are empty; the wand does not count.
         */
        public boolean m_7983_() { for (int i = 0; i < 9; i++) if (!contents.m_8020_(i).m_41619_()) return false; return true; }
        public ItemStack m_8020_(int slot) { return contents.m_8020_(slot); }
        public ItemStack m_7407_(int slot, int count) { var stack = contents.m_7407_(slot, count); m_6596_(); return stack; }
        public ItemStack m_8016_(int slot) { return contents.m_8016_(slot); }
        public void m_6836_(int slot, ItemStack stack) { contents.m_6836_(slot, stack); m_6596_(); }
        public void m_6596_() { contents.m_6596_(); m_6199_(this); }
        public boolean m_6542_(Player player) { return contents.m_6542_(player); }
        public void m_6211_() { for (int i = 0; i < 9; i++) m_6836_(i, ItemStack.f_41583_); }
        public void m_5809_(StackedContents target) { m_280657_().forEach(target::m_36466_); }
    }
}
