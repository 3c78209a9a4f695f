/*
 * Keeps two independent registries of body infusion types, one per data directory, each pairing
 * pack-loaded definitions with behavior hooks registered in code or supplied by scripts. All
 * lookups go through get, which hides disabled rows, and a behavior's hooks come from the script
 * map first, falling back to the code map. reconcile records per entity which hooks are applied
 * and fires onRemove and onApply only when an id appears, disappears or changes behavior. forEach
 * and maintain dispatch to the hooks of the given ids without that bookkeeping. Reload validation
 * rejects enabled definitions naming an unknown behavior, so behaviors must be registered before
 * data is validated.
 */
package zenvenia.vat;

import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import thaumcraft.api.data.PackDataTable;
import thaumcraft.api.data.PackFields;

public final class BodyInfusionTypes {
    /**
     * Every callback defaults to doing nothing, so an implementation overrides only the events it
     * handles.
     */
    public interface Hooks {
        default void onApply(LivingEntity entity) {}
        default void onRemove(LivingEntity entity) {}
        default void onInterval(LivingEntity entity) {}
        default void onHurt(LivingHurtEvent event) {}
    }

    /**
     * conflicts never contains the row's own id; toggleable and enabled default to false and true
     * when the row omits them.
     */
    public record Definition(String id, String behavior, ResourceLocation icon, String name,
                             boolean toggleable, Set<String> conflicts, boolean enabled) {}

    public static final BodyInfusionTypes SELF = new BodyInfusionTypes("self_infusion_types");
    public static final BodyInfusionTypes CREATURE = new BodyInfusionTypes("creature_augment_types");

    private final PackDataTable<Definition> table;
    private final Map<String, Hooks> behaviors = new LinkedHashMap<>();
    /**
     * Swapped as a whole by replaceScripts, so readers see either the old or the new map; entries
     * here shadow same-named entries in behaviors.
     */
    private volatile Map<String, Hooks> scriptBehaviors = Map.of();

    /**
     * Keeping the behavior name next to the hooks lets reconcile tell a changed behavior from an
     * unchanged one under the same id.
     */
    private record Active(String behavior, Hooks hooks) {}

    interface Maintained extends Hooks { void refresh(LivingEntity entity); }

    /**
     * Weak keys let an entity's entry disappear once the entity is unreachable; the synchronized
     * wrapper guards single calls, not the read-then-write sequence in reconcile.
     */
    private final Map<LivingEntity, Map<String, Active>> applied =
            Collections.synchronizedMap(new WeakHashMap<>());

    boolean hasActive(LivingEntity entity) {
        return applied.containsKey(entity);
    }

    /**
     * Reconciles applied hooks with the current ids, calling onRemove and onApply
     * for behaviors that went away or appeared.
     */
    void reconcile(LivingEntity entity, Collection<String> ids) {
        // Entities with no ids and no earlier record return here, so they never get a map entry.
        if (entity.m_9236_().f_46443_ || (ids.isEmpty() && !applied.containsKey(entity))) return;
        Map<String, Active> before = applied.getOrDefault(entity, Map.of());
        LinkedHashMap<String, Active> after = new LinkedHashMap<>();
        for (String id : ids) {
            Definition definition = get(id);
            if (definition == null) continue;
            // Ids whose definition is missing or disabled, or whose behavior has no hooks, are
            // left out of after and therefore count as removed below.
            Hooks hooks = scriptBehaviors.getOrDefault(definition.behavior(),
                    behaviors.get(definition.behavior()));
            if (hooks != null) after.put(id, new Active(definition.behavior(), hooks));
        }
        // Removals run before applies: an id whose behavior changed from a to b gets a's onRemove,
        // then b's onApply, while an id with an unchanged behavior gets neither.
        before.forEach((key, previous) -> {
            Active current = after.get(key);
            if (current == null || !current.behavior().equals(previous.behavior())) {
                previous.hooks().onRemove(entity);
            }
        });
        after.forEach((key, current) -> {
            Active previous = before.get(key);
            if (previous == null || !previous.behavior().equals(current.behavior())) {
                current.hooks().onApply(entity);
            }
        });
        // Storing nothing for an empty result keeps hasActive false and lets the early return skip
        // this entity next time.
        if (after.isEmpty()) applied.remove(entity);
        else applied.put(entity, after);
    }

    /**
     * Calls refresh on each Maintained hook for the ids, regardless of what reconcile has recorded
     * as applied.
     */
    void maintain(LivingEntity entity, Collection<String> ids) {
        forEach(entity, ids, hook -> {
            if (hook instanceof Maintained maintained) maintained.refresh(entity);
        });
    }

    private BodyInfusionTypes(String directory) {
        // The validator reads both behavior maps at reload time and ignores disabled rows, so a
        // disabled row may name a behavior that does not exist.
        table = PackDataTable.register("thaumichorizons/" + directory, true,
                        BodyInfusionTypes::decode)
                .builtins("thaumichorizons", "defaults")
                .validateOnReload(type -> {
                    if (type.enabled() && !scriptBehaviors.containsKey(type.behavior())
                            && !behaviors.containsKey(type.behavior()))
                        throw new IllegalArgumentException("behavior: unknown " + type.behavior());
                });
    }

    /**
     * An absent conflicts field becomes an empty set, and a row listing its own id as a conflict
     * is rejected with an exception.
     */
    private static Definition decode(JsonObject row) {
        String id = PackFields.id(row, "id");
        Set<String> conflicts = row.has("conflicts")
                ? PackFields.strings(row, "conflicts") : Set.of();
        if (conflicts.contains(id)) throw new IllegalArgumentException("conflicts contains the same type " + id);
        return new Definition(id, PackFields.id(row, "behavior"),
                ResourceLocation.parse(PackFields.id(row, "icon")), GsonHelper.m_13906_(row, "name"),
                GsonHelper.m_13855_(row, "toggleable", false), conflicts,
                GsonHelper.m_13855_(row, "enabled", true));
    }

    /**
     * Code behaviors are write-once: a second registration under the same name throws instead of
     * replacing, and null hooks are rejected.
     */
    public void register(String behavior, Hooks hooks) {
        if (behaviors.putIfAbsent(behavior, Objects.requireNonNull(hooks)) != null)
            throw new IllegalArgumentException("Duplicate behavior " + behavior);
    }

    /** Replaces the script behavior set with an immutable copy. */
    public void replaceScripts(Map<String, Hooks> next) {
        scriptBehaviors = Map.copyOf(next);
    }

    /**
     * Disabled definitions are reported exactly like missing ones, which every other lookup here
     * relies on.
     */
    public Definition get(String id) {
        Definition value = table.values().get(id);
        return value != null && value.enabled() ? value : null;
    }

    /**
     * key must exist, not be owned yet, and conflict in neither direction. Example: if owned holds
     * a whose conflicts list b, allows(b, owned) is false even when b lists nothing.
     */
    public boolean allows(String key, Collection<String> owned) {
        Definition target = get(key);
        if (target == null || owned.contains(key)) return false;
        for (String id : owned) {
            Definition other = get(id);
            if (other != null && (other.conflicts().contains(key) || target.conflicts().contains(id)))
                return false;
        }
        return true;
    }

    public boolean has(Collection<String> owned, String behavior) {
        for (String key : owned) {
            Definition def = get(key);
            if (def != null && def.behavior().equals(behavior)) return true;
        }
        return false;
    }

    /**
     * Same scan as has, but true only when an owned id with that behavior is also marked
     * toggleable.
     */
    public boolean toggleable(Collection<String> owned, String behavior) {
        for (String key : owned) {
            Definition def = get(key);
            if (def != null && def.behavior().equals(behavior) && def.toggleable()) return true;
        }
        return false;
    }

    Hooks hooks(String key) {
        Definition def = get(key);
        return def == null ? null : scriptBehaviors.getOrDefault(def.behavior(),
                behaviors.get(def.behavior()));
    }

    /**
     * Does not consult applied, so it reaches hooks for any enabled id even if reconcile never ran
     * for the entity.
     */
    void forEach(LivingEntity entity, Collection<String> ids, Consumer<Hooks> operation) {
        if (entity.m_9236_().f_46443_) return;
        for (String id : ids) {
            Hooks hooks = hooks(id);
            if (hooks != null) operation.accept(hooks);
        }
    }

    public static void registerBuiltins() {
        SelfInfusions.registerBehaviors();
        CreatureInfusions.registerBehaviors();
    }
}
