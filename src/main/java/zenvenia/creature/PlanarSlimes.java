/*
 * Registers the planar slime entity type, built from the vanilla slime constructor, and exposes it
 * by kind name in TYPES. register must receive the mod event bus so the deferred register adds the
 * type during registration.
 */
package zenvenia.creature;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Slime;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The slimes of the pocket planes, by kind; each is a vanilla slime under its own type. */
public final class PlanarSlimes {
    static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "thaumichorizons");

    /**
     * An immutable map with one kind, keyed by the same path it is registered under; the hitbox is
     * 2.04 wide and 2.04 tall.
     */
    public static final Map<String, RegistryObject<EntityType<Slime>>> TYPES = Map.of("planar_slime", ENTITY_TYPES.register("planar_slime",
            () -> EntityType.Builder.<Slime>m_20704_(Slime::new, MobCategory.MONSTER).m_20699_(2.04F, 2.04F).m_20712_("thaumichorizons:planar_slime")));

    private PlanarSlimes() {
    }

    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
    }
}
