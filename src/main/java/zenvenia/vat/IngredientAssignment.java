/*
 * Decides whether each recipe ingredient can be served by a different item stack, using bipartite
 * matching by augmenting paths. match tries ingredients in index order and calls augment for each
 * with a fresh visited array. augment may move an earlier ingredient to another stack to free one.
 * The owner array, shared through the recursion, maps each stack to the ingredient it serves. An
 * empty ingredient list always matches, giving an empty array.
 */
package zenvenia.vat;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** Gives each ingredient its own stack: bipartite matching by augmenting paths, lowest index first. */
public final class IngredientAssignment {
    private IngredientAssignment() {}

    /** r[i] is the index of the stack serving ingredient i; empty when not every ingredient can be served. */
    public static Optional<int[]> match(List<Ingredient> ingredients, List<ItemStack> stacks) {
        int[] owner = new int[stacks.size()];
        Arrays.fill(owner, -1);
        for (int i = 0; i < ingredients.size(); i++)
            if (!augment(i, ingredients, stacks, owner, new boolean[stacks.size()])) return Optional.empty();
        int[] result = new int[ingredients.size()];
        // Inverts owner, skipping free stacks; for example owner {1,-1,0} gives result {2,0}.
        for (int s = 0; s < owner.length; s++) if (owner[s] >= 0) result[owner[s]] = s;
        return Optional.of(result);
    }

    private static boolean augment(int i, List<Ingredient> ingredients, List<ItemStack> stacks, int[] owner, boolean[] seen) {
        for (int s = 0; s < stacks.size(); s++) {
            // Empty stacks never serve, and a stack already visited in this search is skipped so
            // the recursion ends.
            if (seen[s] || stacks.get(s).m_41619_() || !ingredients.get(i).test(stacks.get(s))) continue;
            seen[s] = true;
            // A stack already taken is freed when its ingredient can move to another stack.
            if (owner[s] < 0 || augment(owner[s], ingredients, stacks, owner, seen)) {
                owner[s] = i;
                return true;
            }
        }
        return false;
    }
}
